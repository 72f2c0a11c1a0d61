package io.valretec.authentication.ui.walkthrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import apiserver.ApiServer;
import io.tortavio.resources.ui.dialog.CountryBottomSheetDialog;
import io.valretec.prodapp.R;
import io.valretec.testapp.ui.main.MainActivity;
import io.valretec.testapp.ui.splash.SplashActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import start.SignedIn;
import start.StartApp;

/**
 * J5: after the SMS code, a driver with a complete profile is walked through the location (with
 * its background explanation), notification and camera permissions; the welcome page ends the
 * sign-in and the splash routes the driver to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkthroughFragmentTest {
  private ApiServer server;
  private Application app;

  @Before
  public void startServer() throws Exception {
    server = ApiServer.start(0);
    System.setProperty("valretec.api.url", "http://127.0.0.1:" + server.port() + "/");
    app = RuntimeEnvironment.getApplication();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void permissionsAreAskedThenTheSplashOpensHome() throws Exception {
    SignedIn.device(app, "+15551230001");
    Activity splash = Robolectric.buildActivity(SplashActivity.class,
        app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    StartApp.settle(1500);
    Intent signIn = shadowOf(app).getNextStartedActivity();
    FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(
        Class.forName(signIn.getComponent().getClassName()).asSubclass(Activity.class), signIn).setup().get();
    StartApp.settle(1500);
    Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_authentication);
    ((TextView) activity.findViewById(R.id.edt_phone_number)).setText("5551230001");
    activity.findViewById(R.id.linear_country).performClick();
    StartApp.settle(300);
    CountryBottomSheetDialog countries = (CountryBottomSheetDialog) host.getChildFragmentManager()
        .findFragmentByTag(CountryBottomSheetDialog.class.getSimpleName());
    RecyclerView list = (RecyclerView) countries.requireView();
    list.measure(0, 0);
    list.layout(0, 0, 480, 800);
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    countries.dismiss();
    StartApp.settle(300);
    activity.findViewById(R.id.btn_send_code).performClick();
    StartApp.settle(2000);
    ((TextView) activity.findViewById(R.id.edt_pin_code)).setText(server.lastSmsCode());
    StartApp.settle(3000);
    assertEquals(R.id.walkthroughFragment,
        NavHostFragment.findNavController(host).getCurrentDestination().getId());

    ViewPager2 pager = activity.findViewById(R.id.pager_introduce);
    activity.findViewById(R.id.btn_enable).performClick();
    StartApp.settle(300);
    AlertDialog explain = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(shadowOf(explain).getMessage().toString().endsWith(
        activity.getString(R.string.rationale_location_permission_background_access_for_version)));
    explain.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    StartApp.settle(300);
    grant(activity, Manifest.permission.ACCESS_FINE_LOCATION);
    assertEquals(1, pager.getCurrentItem());
    activity.findViewById(R.id.btn_enable).performClick();
    grant(activity, Manifest.permission.POST_NOTIFICATIONS);
    assertEquals(2, pager.getCurrentItem());
    activity.findViewById(R.id.btn_enable).performClick();
    grant(activity, Manifest.permission.CAMERA);
    assertEquals(3, pager.getCurrentItem());
    activity.findViewById(R.id.btn_enable).performClick();
    assertTrue(activity.isFinishing());

    shadowOf(splash).receiveResult(signIn, shadowOf(activity).getResultCode(), null);
    StartApp.settle(3000);
    assertEquals(MainActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * The system's permission screen was opened for the permission, and the driver allows it: the
   * answer comes back to the activity as Android delivers it, as that screen's result.
   */
  private void grant(Activity activity, String permission) throws Exception {
    StartApp.settle(200);
    Intent asked = shadowOf(app).getNextStartedActivity();
    assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
    String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
    assertEquals(permission, names[0]);
    shadowOf(app).grantPermissions(permission);
    Intent answer = new Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
            new int[] {PackageManager.PERMISSION_GRANTED});
    ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
        ClassParameter.from(String.class, "@android:requestPermissions:"),
        ClassParameter.from(int.class, shadowOf(activity).getLastRequestedPermission().requestCode),
        ClassParameter.from(int.class, Activity.RESULT_OK),
        ClassParameter.from(Intent.class, answer),
        ClassParameter.from(String.class, "permission granted"));
    StartApp.settle(1000);
  }
}
