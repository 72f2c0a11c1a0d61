package wd;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;
import java.util.Set;

// Stands in for Hilt's FragmentGetContextFix: a tells whether the Fragment.getContext() fix is
// disabled, from the flag bound in the application component (true when none is bound).
public final class a_2 {
  private a_2() {
  }

  public static boolean a(Context context) {
    Object component = ((ce.b_2) context.getApplicationContext()).h();
    Set<Boolean> flagSet = ((a_3) component).getDisableFragmentGetContextFix();
    if (flagSet.size() > 1) {
      throw new IllegalStateException(
          "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
    }
    if (flagSet.isEmpty()) {
      return true;
    }
    return flagSet.iterator().next();
  }

  // FragmentGetContextFixEntryPoint, installed in the application component.
  public interface a_3 extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
  }
}
