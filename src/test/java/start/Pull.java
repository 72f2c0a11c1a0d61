package start;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import java.lang.reflect.Field;

/** A list pulled down and let go, as its SwipeRefreshLayout reports it. */
public final class Pull {
  private Pull() {}

  /** What the layout does when a pull is let go: it shows its indicator, then calls its listener. */
  public static void release(SwipeRefreshLayout layout) throws Exception {
    layout.setRefreshing(true);
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
  }
}
