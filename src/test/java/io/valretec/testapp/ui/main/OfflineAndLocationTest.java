/*
 * Each test starts an API server and keeps the application, and home grants location and camera,
 * signs a driver in and launches to the main screen. Two helpers drive the device state and end
 * with a settle so receivers and dialogs can catch up. network swaps the active network's
 * capabilities and then delivers both the connectivity broadcast and a call to each registered
 * network callback. location turns the GPS and network providers on or off together. The tests
 * then assert on what the activities hold: the message dialog, the location dialog and the intent
 * its button starts, the no-internet banner, and the permission prompt.
 */
package io.valretec.testapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import apiserver.ApiServer;
import io.valretec.prodapp.R;
import io.valretec.testapp.ui.create_document.CreateDocumentActivity;
import io.valretec.testapp.ui.splash.SplashActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import start.Scanned;
import start.SignedIn;
import start.StartApp;
import start.SystemPermissions;

/**
 * On the home screen, losing the network shows the no-internet dialog (not on the Documents
 * tab) and getting it back closes it; turning location off shows the location dialog, whose
 * button opens the location settings (a create-document screen opened meanwhile asks too), and
 * turning it on again closes it. Without the location permission a prompt asks for it, and once
 * allowed the app starts again through the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineAndLocationTest {
  private ApiServer server;
  private Application app;

  @Before
  public void startServer() throws Exception {
    server = ApiServer.start(0);
    app = RuntimeEnvironment.getApplication();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  private MainActivity home() throws Exception {
    // Both permissions are granted up front so no prompt covers the screens under test; the last
    // test grants only the camera on purpose.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    SignedIn.as(app, server, "+15551230001");
    return (MainActivity) StartApp.launch(app, 4000);
  }

  @Test
  public void offlineShowsTheNoInternetDialogUntilOnline() throws Exception {
    MainActivity activity = home();
    network(false);
    assertTrue(activity.messageDialog.isShowing());
    // The text check makes sure the shared message dialog shows the no-internet message and not
    // some other one.
    assertTrue(StartApp.visibleTexts(activity.messageDialog.getWindow().getDecorView())
        .contains(activity.getString(R.string.message_no_internet_connection)));

    network(true);
    assertFalse(activity.messageDialog.isShowing());
  }

  @Test
  public void offlineOnTheDocumentsTabShowsNoDialog() throws Exception {
    MainActivity activity = home();
    activity.binding.navigation.setSelectedItemId(R.id.fragment_documents);
    // The tab change is allowed to finish before the network goes, so the Documents tab is current
    // when the change arrives.
    StartApp.settle(1000);
    network(false);
    assertFalse(activity.messageDialog.isShowing());
  }

  @Test
  public void offlineShowsTheBannerOnTheProfile() throws Exception {
    MainActivity activity = home();
    // Opened from its dashboard card; the banner is looked up through the activity, so it is found
    // in whichever screen now holds it.
    activity.findViewById(R.id.card_account).performClick();
    StartApp.settle(1500);
    network(false);
    assertTrue(activity.findViewById(R.id.layout_no_internet_connection).isShown());
    network(true);
    assertFalse(activity.findViewById(R.id.layout_no_internet_connection).isShown());
  }

  @Test
  public void offlineShowsTheBannerOnTheScorecard() throws Exception {
    MainActivity activity = home();
    activity.findViewById(R.id.card_scorecard).performClick();
    StartApp.settle(1500);
    network(false);
    assertTrue(activity.findViewById(R.id.layout_no_internet_connection).isShown());
    network(true);
    assertFalse(activity.findViewById(R.id.layout_no_internet_connection).isShown());
  }

  @Test
  public void locationOffShowsTheLocationDialogUntilOn() throws Exception {
    MainActivity activity = home();
    location(false);
    assertTrue(activity.dialogRequestLocation.isShowing());
    activity.dialogRequestLocation.binding.actionButton.performClick();
    // The button must start an activity, and the next started intent has to carry the
    // location-settings action.
    Intent settings = shadowOf(app).getNextStartedActivity();
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
    // A document scanned meanwhile: its create-document screen asks for location too.
    CreateDocumentActivity create = Robolectric.buildActivity(CreateDocumentActivity.class,
        Scanned.pdf(app, "scan.pdf", "BILL OF LADING")).setup().get();
    // The create screen was built while location was still off, so it must show its own location
    // dialog.
    assertTrue(create.dialogRequestLocation.isShowing());

    // Turning location back on must close both dialogs, the one on home and the one on the create
    // screen.
    location(true);
    assertFalse(activity.dialogRequestLocation.isShowing());
    assertFalse(create.dialogRequestLocation.isShowing());
  }

  @Test
  public void withoutLocationPermissionThePromptAsksThenRestartsThroughTheSplash() throws Exception {
    // Only the camera is granted here, so the app lacks the location permission and shows its
    // prompt at launch.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    SignedIn.as(app, server, "+15551230001");
    MainActivity activity = (MainActivity) StartApp.launch(app, 4000);
    assertTrue(activity.getServiceLocationDialog().isShowing());
    activity.getServiceLocationDialog().findViewById(R.id.btn_turn).performClick();
    // The system request is answered as granted for both fine and coarse location.
    SystemPermissions.answer(app, activity, true,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    assertEquals(SplashActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    // The old main activity must be finishing, so the splash started after the permission answer
    // takes over.
    assertTrue(activity.isFinishing());
  }

  /**
   * The network goes (or comes back, on Wi-Fi) as the system reports it: the connectivity
   * broadcast and the default-network callbacks.
   */
  private void network(boolean online) throws Exception {
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    // The active network is kept, and only its capabilities change, so the callbacks get the same
    // Network the app already knows.
    Network network = connectivity.getActiveNetwork();
    // A new capabilities object has no transports; online adds Wi-Fi, and offline leaves it empty.
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    if (online) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
    StartApp.settle(300); // Robolectric tells the callbacks of the change first
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    // Each registered callback is called by hand with onAvailable or onLost, so the app sees the
    // change whether it listens to the broadcast or to callbacks.
    for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
      if (online) callback.onAvailable(network); else callback.onLost(network);
    }
    StartApp.settle(1000);
  }

  private void location(boolean on) throws Exception {
    LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    // Both providers are set together, so location is either wholly on or wholly off for the
    // dialogs to react to.
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on); // each broadcasts PROVIDERS_CHANGED
    StartApp.settle(500);
  }
}
