/*
 * Opens loads through OpenLoad and taps a stop on the load details screen, then checks which
 * screen comes up. A stop that is not under way opens StopFragment in the same activity. The
 * active stop instead starts a new MainActivity showing ActiveStopFragment, which is reached
 * through OpenLoad.started().
 */
package io.valretec.testapp.ui.main.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import apiserver.ApiServer;
import io.valretec.prodapp.R;
import io.valretec.testapp.ui.main.MainActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.Online;
import start.OpenLoad;
import start.StartApp;

/**
 * A stop opened from its load's details shows its details, read from the server, and its
 * documents; the active stop opens on the active stop's own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StopFragmentTest {
  /**
   * Started before and stopped after each test.
   */
  private ApiServer server;

  @Before
  public void startServer() throws Exception {
    server = ApiServer.start(0);
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void showsTheStopAndItsDocuments() throws Exception {
    Online.wifi(RuntimeEnvironment.getApplication());
    MainActivity activity = OpenLoad.open(server, "15551230001", 2, "LD-101");
    OpenLoad.tap(activity.getSupportFragmentManager().findFragmentByTag("LoadDetailsFragment").requireView(),
        "Gary Steel Yard");
    StartApp.settle(2500);
    Fragment stop = activity.getSupportFragmentManager().findFragmentByTag("StopFragment");
    List<String> texts = StartApp.visibleTexts(stop.requireView());
    // The load number, stop code and type, status, address, two reference numbers, note and timing
    // must all be shown.
    assertTrue(texts.toString(), texts.containsAll(List.of("LD-101", "T-1001 - Pickup", "Complete",
        "1 N Broadway, Gary, IN", "PO-1001", "AP-1001", "Check in at the gate.", "On time")));
    // Page 1 of the stop's tabs lists its documents.
    assertTrue(OpenLoad.page(stop, R.id.tab_details, 1).contains("Bill of Lading #BOL-101"));
  }

  @Test
  public void theActiveStopOpensOnItsOwnScreen() throws Exception {
    Online.wifi(RuntimeEnvironment.getApplication());
    MainActivity activity = OpenLoad.open(server, "15551230001", 0, "LD-105");
    OpenLoad.tap(activity.getSupportFragmentManager().findFragmentByTag("LoadDetailsFragment").requireView(),
        "Indianapolis Foods");
    StartApp.settle(3000);
    // The load's activity gets no StopFragment for the active stop.
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("StopFragment"));
    MainActivity own = OpenLoad.started();
    Fragment active = own.getSupportFragmentManager().findFragmentByTag("ActiveStopFragment");
    assertEquals(View.VISIBLE, active.requireView().findViewById(R.id.btn_back).getVisibility());
    assertTrue(StartApp.visibleTexts(active.requireView()).containsAll(List.of("LD-105", "T-1010", "Indianapolis Foods")));
    // Its back button closes that screen only: the load's screen is underneath.
    active.requireView().findViewById(R.id.btn_back).performClick();
    // Only the new activity is finishing, so the load's screen stays underneath it.
    assertTrue(own.isFinishing());
    assertFalse(activity.isFinishing());
  }
}
