/*
 * Drives the authentication screen's walkthrough pager with SystemPermissions.answer, which
 * answers the pending permission request as granted or refused, and checks the pager's page and
 * the dialogs after each answer. The first test starts from the splash, follows the sign-in intent
 * the splash starts into a real sign-in, and hands that activity's result back to the splash to
 * see it open MainActivity. The other tests build AuthenticationActivity on its own and go
 * straight to the walkthrough, some through cameraPage, which pre-grants location and
 * notifications. Each test gets a fresh server, and the API URL property is set before any
 * activity reads it.
 */
package io.valretec.authentication.ui.walkthrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;
import apiserver.ApiServer;
import io.valretec.authentication.ui.AuthenticationActivity;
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
import start.SignedIn;
import start.SignInScreen;
import start.StartApp;
import start.SystemPermissions;

/**
 * After the SMS code, a driver with a complete profile is walked through the location (with
 * its background explanation), notification and camera permissions; the welcome page ends the
 * sign-in and the splash routes the driver to the home screen. A refused camera is explained and
 * asked again, or, refused for good, sent to the app's settings before the walkthrough goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkthroughFragmentTest {
  private ApiServer server;
  /**
   * The Robolectric application, used by the helper and the tests to grant permissions and to read
   * started activities.
   */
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
    // The splash is built from the app's launcher intent, as a normal start would deliver it.
    Activity splash = Robolectric.buildActivity(SplashActivity.class,
        app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    StartApp.settle(1500);
    // The splash starts the sign-in activity. Its intent is kept both to build that activity and
    // to send its result back later.
    Intent signIn = shadowOf(app).getNextStartedActivity();
    // The class comes from the started intent's component, so the test builds whichever activity
    // the splash chose, with that same intent.
    FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(
        Class.forName(signIn.getComponent().getClassName()).asSubclass(Activity.class), signIn).setup().get();
    StartApp.settle(1500);
    Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_authentication);
    SignInScreen.sendCode(activity, "5551230001");
    ((TextView) activity.findViewById(R.id.edt_pin_code)).setText(server.lastSmsCode());
    StartApp.settle(3000);
    assertEquals(R.id.walkthroughFragment,
        NavHostFragment.findNavController(host).getCurrentDestination().getId());

    ViewPager2 pager = activity.findViewById(R.id.pager_introduce);
    activity.findViewById(R.id.btn_enable).performClick();
    StartApp.settle(300);
    // Tapping enable on the location page first shows an explanation whose message ends with the
    // background-access rationale; the system request comes only after its positive button.
    AlertDialog explain = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(shadowOf(explain).getMessage().toString().endsWith(
        activity.getString(R.string.rationale_location_permission_background_access_for_version)));
    explain.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    StartApp.settle(300);
    SystemPermissions.answer(app, activity, true, Manifest.permission.ACCESS_FINE_LOCATION);
    // Granting location moves the pager from page 0 to page 1, notifications. Notifications then
    // move it to 2, camera, and camera moves it to 3, the welcome page.
    assertEquals(1, pager.getCurrentItem());
    activity.findViewById(R.id.btn_enable).performClick();
    SystemPermissions.answer(app, activity, true, Manifest.permission.POST_NOTIFICATIONS);
    assertEquals(2, pager.getCurrentItem());
    activity.findViewById(R.id.btn_enable).performClick();
    SystemPermissions.answer(app, activity, true, Manifest.permission.CAMERA);
    assertEquals(3, pager.getCurrentItem());
    activity.findViewById(R.id.btn_enable).performClick();
    // Enable on the welcome page finishes the sign-in activity instead of moving the pager.
    assertTrue(activity.isFinishing());

    // The sign-in activity's result code is handed to the splash by hand, against the same intent
    // the splash started, as the activity result the splash waits for.
    shadowOf(splash).receiveResult(signIn, shadowOf(activity).getResultCode(), null);
    StartApp.settle(3000);
    assertEquals(MainActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * The pages of a walkthrough that has only the camera left to ask for (location and notifications
   * are already allowed), as the SMS code screen opens it.
   */
  private ViewPager2 cameraPage(FragmentActivity activity) throws Exception {
    // With these two already granted, the walkthrough has only the camera and final pages, so
    // index 0 is the camera page and index 1 is the last.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
    Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_authentication);
    // Goes straight to the walkthrough on the host's nav controller, without any sign-in.
    NavHostFragment.findNavController(host).navigate(R.id.walkthroughFragment);
    StartApp.settle(1000);
    // This click sends the camera request that the calling tests then answer.
    activity.findViewById(R.id.btn_enable).performClick();
    return activity.findViewById(R.id.pager_introduce);
  }

  @Test
  public void locationRefusedGoesOnToTheNotificationsPage() throws Exception {
    FragmentActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
    Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_authentication);
    NavHostFragment.findNavController(host).navigate(R.id.walkthroughFragment);
    StartApp.settle(1000);
    ViewPager2 pager = activity.findViewById(R.id.pager_introduce);
    activity.findViewById(R.id.btn_enable).performClick();
    StartApp.settle(300);
    AlertDialog explain = (AlertDialog) ShadowDialog.getLatestDialog();
    explain.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    StartApp.settle(300);
    // Refusing location still advances the pager to page 1.
    SystemPermissions.answer(app, activity, false, Manifest.permission.ACCESS_FINE_LOCATION);
    assertEquals(1, pager.getCurrentItem());
    // The latest dialog is still the explanation, so a refused location opens no further dialog.
    assertEquals(explain, ShadowDialog.getLatestDialog());
  }

  @Test
  public void cameraRefusedForGoodSendsToTheAppSettingsThenGoesOn() throws Exception {
    FragmentActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
    ViewPager2 pager = cameraPage(activity);
    // shouldShowRequestPermissionRationale is left at its default here, so the refusal counts as
    // permanent and a settings dialog appears instead of a rationale.
    SystemPermissions.answer(app, activity, false, Manifest.permission.CAMERA);
    androidx.appcompat.app.AlertDialog settings = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    StartApp.settle(300);
    Intent appSettings = shadowOf(app).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appSettings.getAction());
    // The settings intent targets this app's details page through a "package:" URI.
    assertEquals("package:" + app.getPackageName(), appSettings.getDataString());
    // The pager stays on the camera page while the settings screen is open.
    assertEquals(0, pager.getCurrentItem());

    // Coming back from settings, even with a cancelled result, moves on to the final page, whose
    // button reads intro_finish.
    shadowOf(activity).receiveResult(appSettings, Activity.RESULT_CANCELED, null);
    StartApp.settle(1000);
    assertEquals(1, pager.getCurrentItem());
    assertEquals(activity.getString(R.string.intro_finish),
        ((TextView) activity.findViewById(R.id.btn_enable)).getText().toString());
  }

  @Test
  public void cameraRefusedOnceExplainsAndAsksAgain() throws Exception {
    // Set before the activity is built so the refusal counts as a first refusal, which shows the
    // rationale dialog.
    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
    FragmentActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
    ViewPager2 pager = cameraPage(activity);
    SystemPermissions.answer(app, activity, false, Manifest.permission.CAMERA);
    androidx.appcompat.app.AlertDialog rationale = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(StartApp.visibleTexts(rationale.getWindow().getDecorView())
        .contains(activity.getString(R.string.rationale_camera_permission_message)));
    rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The positive button asks for the camera again, and granting that second request advances the
    // pager to page 1.
    SystemPermissions.answer(app, activity, true, Manifest.permission.CAMERA);
    assertEquals(1, pager.getCurrentItem());
  }
}
