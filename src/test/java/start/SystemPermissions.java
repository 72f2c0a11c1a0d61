package start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import java.util.Arrays;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The system's permission screen, which Activity.requestPermissions opens for a result: the driver
 * answers it and the answer comes back to the activity as Android delivers it, as that screen's
 * result (until then the activity takes no other request: a second one is answered at once with
 * nothing granted).
 */
public final class SystemPermissions {
  private SystemPermissions() {}

  /** Answers the permission screen that is open, which must ask for [permissions]. */
  public static void answer(Application app, Activity activity, boolean allow, String... permissions)
      throws Exception {
    StartApp.settle(200);
    Intent asked = shadowOf(app).getNextStartedActivity();
    assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
    String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
    assertEquals(Arrays.asList(permissions), Arrays.asList(names));
    int[] results = new int[names.length];
    Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
    if (allow) shadowOf(app).grantPermissions(names);
    Intent answer = new Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
    ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
        ClassParameter.from(String.class, "@android:requestPermissions:"),
        ClassParameter.from(int.class, shadowOf(activity).getLastRequestedPermission().requestCode),
        ClassParameter.from(int.class, Activity.RESULT_OK),
        ClassParameter.from(Intent.class, answer),
        ClassParameter.from(String.class, "permission answered"));
    StartApp.settle(1000);
  }
}
