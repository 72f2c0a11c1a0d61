package v2;

import android.content.res.Resources;
import androidx.core.content.res.ResourcesCompat;

// Stands in for AndroidX's ResourcesCompat; only its nested Api23Impl (b_2) is used.
public final class g_2 {
  private g_2() {
  }

  // ResourcesCompat.Api23Impl: a is getColor(resources, id, theme).
  public static final class b_2 {
    private b_2() {
    }

    public static int a(Resources resources, int id, Resources.Theme theme) {
      return ResourcesCompat.getColor(resources, id, theme);
    }
  }
}
