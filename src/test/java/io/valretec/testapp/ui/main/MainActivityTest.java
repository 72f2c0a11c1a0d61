package io.valretec.testapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.Menu;
import apiserver.ApiServer;
import com.google.android.material.navigation.NavigationBarView;
import io.valretec.prodapp.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.SignedIn;
import start.StartApp;

/** J6: a signed-in driver starts on the home screen with the tabs of the driver's type. */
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
    assertEquals(1, tabs.size());
    assertNotNull(tabs.findItem(R.id.fragment_dashboard));
    // The dashboard is shown: its cards are on screen.
    assertTrue(StartApp.visibleTexts(home.getWindow().getDecorView()).contains("My account"));
  }
}
