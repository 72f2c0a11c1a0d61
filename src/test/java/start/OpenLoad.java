package start;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import apiserver.ApiServer;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import io.valretec.prodapp.R;
import io.valretec.testapp.ui.main.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Goes to a load's screen as a driver does: signed in, the app started, My loads, the load's
 * status tab, a search for its number, a tap on it.
 */
public final class OpenLoad {
  private OpenLoad() {}

  /** Returns the activity with the load's details on top (tag LoadDetailsFragment). */
  public static MainActivity open(ApiServer server, String phone, int tab, String loadNumber) throws Exception {
    SignedIn.as(RuntimeEnvironment.getApplication(), server, phone);
    MainActivity activity = (MainActivity) StartApp.launch(RuntimeEnvironment.getApplication(), 4000);
    ((NavigationBarView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.fragment_my_loads);
    StartApp.settle(2000);
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    View myLoads = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    ((TabLayout) myLoads.findViewById(R.id.tab_load_status)).getTabAt(tab).select();
    myLoads.findViewById(R.id.btn_search).performClick();
    ((EditText) myLoads.findViewById(R.id.edt_search)).setText(loadNumber);
    StartApp.settle(2500);
    tap(myLoads, "Load# " + loadNumber);
    StartApp.settle(2500);
    return activity;
  }

  /** Taps the shown row that holds [text]. */
  public static void tap(View root, String text) {
    View view = find(root, text);
    while (!view.isClickable()) view = (View) view.getParent();
    view.performClick();
  }

  /** The texts of a screen's tab page, after selecting the tab. */
  public static java.util.List<String> page(Fragment screen, int tabs, int position) throws Exception {
    ((TabLayout) screen.requireView().findViewById(tabs)).getTabAt(position).select();
    StartApp.settle(2500);
    return StartApp.visibleTexts(screen.getChildFragmentManager().findFragmentByTag("f" + position).requireView());
  }

  /** The MainActivity the screen started last (an active stop's own screen), once it has loaded. */
  public static MainActivity started() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class,
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    StartApp.settle(3000);
    return activity;
  }

  private static View find(View view, String text) {
    if (!view.isShown()) return null;
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
