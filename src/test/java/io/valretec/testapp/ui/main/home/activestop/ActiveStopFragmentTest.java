/*
 * Each test starts its own API server and stops it afterwards. openActiveStop signs in the driver
 * for a phone number and supplies a fixed position. It turns on Wi-Fi, launches the app, calls
 * each registered network callback with the active network, then selects the Active stop tab and
 * waits. texts collects the visible strings on the activity. serverStop walks every load's stops
 * in the server's state to find one by id, so a test can check what the arrive button sent. The
 * main test runs in this order: header, arrive, capture, the empty documents tab, then a document
 * put straight into the server's state and shown after a pull.
 */
package io.valretec.testapp.ui.main.home.activestop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import apiserver.ApiServer;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import io.valretec.prodapp.R;
import io.valretec.scan_document.ui.camera.CameraActivity;
import io.valretec.testapp.ui.main.MainActivity;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.Online;
import start.Pull;
import start.SignedIn;
import start.StartApp;

/**
 * The Active stop tab, with the device online and its position known: the stop's header and
 * details, arriving, the documents tab (a pull reloads it), capturing a document for the stop; a driver with no active
 * stop sees the no-active-stop layout.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveStopFragmentTest {
  private ApiServer server;

  @Before
  public void startServer() throws Exception {
    server = ApiServer.start(0);
  }

  @After
  public void stopServer() {
    server.stop();
  }

  private MainActivity openActiveStop(String phone) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    SignedIn.as(app, server, phone);
    // A fixed position; its latitude is compared later with the arrival location the server
    // received.
    Location fix = new Location("gps");
    fix.setLatitude(39.768);
    fix.setLongitude(-86.158);
    b8.h_2.deliver(fix);
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    Online.wifi(app);
    MainActivity activity = (MainActivity) StartApp.launch(app, 4000);
    // The callbacks are called by hand after launch, once the app has registered them.
    for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
      callback.onAvailable(connectivity.getActiveNetwork());
    }
    ((NavigationBarView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.fragment_active_stop);
    StartApp.settle(3000);
    return activity;
  }

  private static List<String> texts(MainActivity activity) {
    return StartApp.visibleTexts(activity.getWindow().getDecorView());
  }

  @SuppressWarnings("unchecked")
  private Map<String, Object> serverStop(int id) {
    for (Object load : (List<Object>) server.state().get("loads")) {
      for (Object stop : (List<Object>) ((Map<String, Object>) load).get("stops")) {
        // Ids are read as Number so any numeric type in the state matches.
        if (((Number) ((Map<String, Object>) stop).get("id")).intValue() == id) return (Map<String, Object>) stop;
      }
    }
    return null;
  }

  @Test
  @SuppressWarnings("unchecked")
  public void theDriverArrivesAtTheActiveStopAndCapturesADocumentForIt() throws Exception {
    MainActivity activity = openActiveStop("15551230001");
    List<String> shown = texts(activity);
    assertTrue(shown.toString(), shown.containsAll(List.of("LD-105", "T-1010", "Indianapolis Foods", "Waiting on arrival")));
    assertEquals(View.GONE, activity.findViewById(R.id.layout_no_active_stop).getVisibility());

    activity.findViewById(R.id.btn_arrive).performClick();
    StartApp.settle(2000);
    Map<String, Object> stop = serverStop(1010);
    // The latitude is parsed from its text form, so it compares whether the server stored a number
    // or a string, within 1e-6.
    assertEquals(39.768, Double.parseDouble(String.valueOf(((Map<String, Object>) stop.get("arrivalLocation")).get("latitude"))), 1e-6);
    assertTrue(texts(activity).contains("Arrived"));

    View capture = activity.findViewById(R.id.btn_capture_document);
    assertEquals(View.VISIBLE, capture.getVisibility());
    capture.performClick();
    // The capture button must start the camera with the stop's id as an extra; -1 is what a
    // missing extra would read as.
    Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
    assertEquals(1010, camera.getIntExtra("stop_id", -1));

    TabLayout tabs = activity.findViewById(R.id.tab_details);
    tabs.getTabAt(1).select();
    StartApp.settle(1500);
    // Before any document is added, the stop's documents tab shows its empty layout.
    assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_no_document).getVisibility());

    // A document for the stop reaches the server; pulling the list down shows it.
    List<Map<String, Object>> documents = (List<Map<String, Object>>) server.state().get("documents");
    // A copy of an existing document keeps its other fields; only the id, load, stop, number and
    // file name are replaced.
    Map<String, Object> document = new java.util.HashMap<>(documents.get(0));
    document.putAll(Map.of("id", 5999, "loadId", 105, "stopId", 1010, "number", "BOL-105", "fileName", "bol-105.pdf"));
    documents.add(document);
    SwipeRefreshLayout pull = activity.findViewById(R.id.swipe_refresh);
    // The list is reloaded by the pull rather than by reopening the tab.
    Pull.release(pull);
    StartApp.settle(2500);
    assertEquals(View.GONE, activity.findViewById(R.id.layout_no_document).getVisibility());
    // Exactly one item is expected: the added document is the only one for stop 1010.
    assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_documents)).getAdapter().getItemCount());
    // The refresh indicator must be off once the reload has finished.
    assertFalse(pull.isRefreshing());
  }

  @Test
  public void aDriverWithNoActiveStopSeesTheNoActiveStopLayout() throws Exception {
    // This driver has no active stop on the server.
    MainActivity activity = openActiveStop("15551230006");
    assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_no_active_stop).getVisibility());
    assertTrue(texts(activity).contains("No active stop"));
  }
}
