/*
 * A fresh API server is started for each test and stopped after it. homeTabs signs in the driver
 * for a given phone number and launches the app. It checks the app landed on the main screen and
 * returns the bottom navigation's menu, keeping the activity in home for later view lookups. Each
 * phone number stands for a server driver of a different kind. The tests assert which tab items
 * exist and which one is checked. The badge test compares the documents badge with a count
 * recomputed from the server's own document list.
 */
package io.valretec.testapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Menu;
import apiserver.ApiServer;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.navigation.NavigationBarView;
import io.valretec.prodapp.R;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.Online;
import start.SignedIn;
import start.StartApp;

/**
 * A signed-in driver starts on the home screen with the tabs of the driver's type; the
 * documents badge shows how many documents need the driver.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private ApiServer server;
  private Activity home;

  @Before
  public void startServer() throws Exception {
    server = ApiServer.start(0);
  }

  @After
  public void stopServer() {
    server.stop();
  }

  private Menu homeTabs(String phone) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    SignedIn.as(app, server, phone);
    // Kept in a field because the dashboard and badge tests read views from the activity after the
    // menu has been returned.
    home = StartApp.launch(app, 4000);
    assertEquals(MainActivity.class, home.getClass());
    return ((NavigationBarView) home.findViewById(R.id.navigation)).getMenu();
  }

  @Test
  public void driverWithTripsOnDutyHasEveryTab() throws Exception {
    Menu tabs = homeTabs("+15551230001");
    assertNotNull(tabs.findItem(R.id.fragment_dashboard));
    assertNotNull(tabs.findItem(R.id.fragment_my_loads));
    assertNotNull(tabs.findItem(R.id.fragment_active_stop));
    assertNotNull(tabs.findItem(R.id.fragment_documents));
  }

  @Test
  public void driverOnDutyOnlyStartsAtDocumentsWithoutLoads() throws Exception {
    Menu tabs = homeTabs("+15551230002");
    assertNull(tabs.findItem(R.id.fragment_my_loads));
    assertNull(tabs.findItem(R.id.fragment_active_stop));
    // The checked item shows the screen opened on the Documents tab.
    assertEquals(true, tabs.findItem(R.id.fragment_documents).isChecked());
  }

  @Test
  public void driverWithTripsOnlyHasNoDocumentsTab() throws Exception {
    Menu tabs = homeTabs("+15551230006");
    assertNotNull(tabs.findItem(R.id.fragment_my_loads));
    assertNotNull(tabs.findItem(R.id.fragment_active_stop));
    assertNull(tabs.findItem(R.id.fragment_documents));
  }

  @Test
  public void driverWithNeitherSeesTheDashboardOnly() throws Exception {
    Menu tabs = homeTabs("+15551230007");
    // A size of one proves no other tab sits next to the dashboard.
    assertEquals(1, tabs.size());
    assertNotNull(tabs.findItem(R.id.fragment_dashboard));
    // The dashboard is shown: its cards are on screen.
    assertTrue(StartApp.visibleTexts(home.getWindow().getDecorView()).contains("My account"));
  }

  @SuppressWarnings("unchecked")
  @Test
  public void documentsBadgeCountsTheDocumentsThatNeedTheDriver() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The device is put on Wi-Fi before the broadcast, so the receiver reads it as online.
    Online.wifi(app);
    // The system's sticky connectivity broadcast, which the home screen's receiver gets on start.
    app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    homeTabs("+15551230001");
    StartApp.settle(2000);
    // The server's issue documents of this driver apart from the Pending ones: requested or failed.
    int needed = 0;
    for (Map<String, Object> doc : (List<Map<String, Object>>) server.state().get("documents")) {
      String status = (String) doc.get("status");
      // Counted from the server's data rather than a fixed number, so the expected value follows
      // the fixture; driver 1 is the one this test's phone number signs in as.
      if (((Number) doc.get("driverId")).intValue() == 1
          && (status.equals("Request") || status.equals("Failed"))) needed++;
    }
    BadgeDrawable badge = ((NavigationBarView) home.findViewById(R.id.navigation))
        .getBadge(R.id.fragment_documents);
    // Visibility is checked too, because a hidden badge could still hold a number.
    assertTrue(badge.isVisible());
    assertEquals(needed, badge.getNumber());
  }
}
