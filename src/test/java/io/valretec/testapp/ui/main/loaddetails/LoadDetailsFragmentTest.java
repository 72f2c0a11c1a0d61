/*
 * Runs the load details screen against a local API server that is started before each test and
 * stopped after it, so one test's changes never reach the next. Each test opens a load through
 * OpenLoad, then checks either what the screen shows or what the server's state map holds once the
 * screen has acted. The documents test edits the server's document list directly and pulls to
 * refresh. The failure test stops and restarts the server around a reload. The tracking test
 * leaves one load and opens another, then reads which load the server marks active.
 */
package io.valretec.testapp.ui.main.loaddetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import apiserver.ApiServer;
import io.valretec.prodapp.R;
import io.valretec.testapp.ui.main.MainActivity;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.OpenLoad;
import start.Pull;
import start.StartApp;

/**
 * A load's details (header, truck, trailer, note, stops) and its documents with the load sheet
 * (a pull reloads them);
 * a failed reload's message, shown until its OK is tapped.
 * Leaving a load's screen posts 111, which the next load's screen answers by making that
 * load's first open stop the active one on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadDetailsFragmentTest {
  /**
   * A new instance per test; tests read and change its live state map directly.
   */
  private ApiServer server;

  @Before
  public void startServer() throws Exception {
    server = ApiServer.start(0);
  }

  @After
  public void stopServer() {
    // Runs after every test, including the one that stopped and restarted the server itself.
    server.stop();
  }

  @Test
  @SuppressWarnings("unchecked")
  public void showsTheLoadItsStopsAndItsDocumentsWithTheLoadSheet() throws Exception {
    MainActivity activity = OpenLoad.open(server, "15551230001", 2, "LD-113");
    Fragment details = activity.getSupportFragmentManager().findFragmentByTag("LoadDetailsFragment");
    List<String> texts = StartApp.visibleTexts(details.requireView());
    // The header, truck, trailer, note and a stop's name and address must all be on screen
    // together; when one is missing, the message prints the whole list.
    assertTrue(texts.toString(), texts.containsAll(List.of("Load# LD-113", "TR-14", "TL-9",
        "Load sheet signed at the dock.", "Toledo Cold Storage", "1 Maritime Plaza, Toledo, OH")));
    // Page 1, the second page of the details tabs, lists the load's documents, and the load sheet
    // must be among them.
    assertTrue(OpenLoad.page(details, R.id.tab_details, 1).contains("Load Sheet"));

    // A document of the load reaches the server; pulling the documents page down shows it.
    List<Map<String, Object>> documents = (List<Map<String, Object>>) server.state().get("documents");
    // The first document is copied so the new one keeps every field the app reads, then its ids
    // and names are replaced so it is a separate document of load 113.
    Map<String, Object> document = new java.util.HashMap<>(documents.get(0));
    document.putAll(Map.of("id", 5999, "loadId", 113, "stopId", 1026, "number", "BOL-113", "fileName", "bol-113.pdf"));
    // The document goes into the server's live list, so the next fetch returns it while the screen
    // still shows the old count.
    documents.add(document);
    View page = details.getChildFragmentManager().findFragmentByTag("f1").requireView();
    RecyclerView list = page.findViewById(R.id.recycler_documents);
    // The count is taken before the pull, because the check after it needs exactly one more item.
    int shown = list.getAdapter().getItemCount();
    SwipeRefreshLayout pull = page.findViewById(R.id.swipe_refresh);
    Pull.release(pull);
    // Settling gives the request and the list update time to finish before counting.
    StartApp.settle(2500);
    assertEquals(shown + 1, list.getAdapter().getItemCount());
    // The reload must also stop the refresh spinner, not only grow the list.
    assertFalse(pull.isRefreshing());
  }

  @Test
  public void aFailedLoadShowsItsErrorUntilItsOkIsTapped() throws Exception {
    MainActivity activity = OpenLoad.open(server, "15551230001", 2, "LD-113");
    LoadDetailsFragment details = (LoadDetailsFragment) activity.getSupportFragmentManager().findFragmentByTag("LoadDetailsFragment");
    // With the server down, the reload asked for next fails and raises the message dialog.
    server.stop();
    details.getViewModel().getLoadDetails(true);
    StartApp.settle(3000);
    assertTrue(details.messageDialog.isShowing());
    // The dialog must close when its OK button is tapped.
    details.messageDialog.binding.okButton.performClick();
    assertFalse(details.messageDialog.isShowing());

    // Back online, the view is made again (as on coming back from a stop's screen): the old
    // failure is not shown again.
    server.restart();
    FragmentManager screens = activity.getSupportFragmentManager();
    // Detaching and then attaching destroys and rebuilds the fragment's view while the fragment
    // and its view model stay alive, so a failure still held there could be shown again.
    screens.beginTransaction().detach(details).commitNow();
    screens.beginTransaction().attach(details).commitNow();
    StartApp.settle(2000);
    assertFalse(details.messageDialog.isShowing());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void aLoadOpenedAfterLeavingAnotherBecomesTheTrackedOne() throws Exception {
    MainActivity activity = OpenLoad.open(server, "15551230001", 0, "LD-107");
    Fragment first = activity.getSupportFragmentManager().findFragmentByTag("LoadDetailsFragment");
    // Leaving LD-107 through its back button is the step the next load's screen reacts to.
    first.requireView().findViewById(R.id.btn_back).performClick();
    StartApp.settle(2000);
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    // After going back, the host's primary navigation fragment is the load list now on screen.
    View myLoads = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    ((EditText) myLoads.findViewById(R.id.edt_search)).setText("LD-108");
    // Settling lets the filtered list show LD-108 before it is tapped.
    StartApp.settle(2500);
    OpenLoad.tap(myLoads, "Load# LD-108");
    StartApp.settle(3000);

    Map<String, Object> load = null;
    // A linear scan of the server's loads for id 108; load stays null if no load has that id.
    for (Map<String, Object> l : (List<Map<String, Object>>) server.state().get("loads")) {
      if (((Number) l.get("id")).intValue() == 108) load = l;
    }
    assertEquals("ACTIVE", load.get("status"));
    // The load's first stop, at index 0, is the one made active.
    assertEquals("ACTIVE", ((List<Map<String, Object>>) load.get("stops")).get(0).get("status"));
  }
}
