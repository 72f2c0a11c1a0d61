/*
 * Each test starts its own ApiServer, signs in, launches MainActivity and switches to My loads.
 * The tests then read visible texts after settle. openMyLoads also reaches the MyLoadsFragment
 * instance through the navigation host. tab() selects a status tab and reads only that tab's page,
 * found by its pager tag, because neighbouring pages stay laid out and would mix their loads into
 * a whole-window read.
 */
package io.valretec.testapp.ui.main.home.myloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import io.valretec.prodapp.R;
import io.valretec.testapp.ui.main.MainActivity;
import java.util.List;
import apiserver.ApiServer;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import start.SignedIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.StartApp;

/**
 * My loads from the server, one tab per status (Scheduled, Incomplete, Completed), searched by
 * load number; a search that finds nothing shows the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLoadsFragmentTest {
  /**
   * One server per test, stopped in stopServer.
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

  /**
   * Waits for the loads to arrive before reading the whole window's texts.
   */
  private static List<String> texts(MainActivity activity) throws Exception {
    StartApp.settle(2500);
    return StartApp.visibleTexts(activity.getWindow().getDecorView());
  }

  @Test
  public void myLoadsListsTheScheduledLoads() throws Exception {
    SignedIn.as(RuntimeEnvironment.getApplication(), server, "15551230001");
    MainActivity activity = (MainActivity) StartApp.launch(RuntimeEnvironment.getApplication(), 4000);
    ((NavigationBarView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.fragment_my_loads);
    List<String> scheduled = texts(activity);
    // LD-107 is a scheduled load and LD-101 is not, so the default tab shows only scheduled loads.
    assertTrue(scheduled.contains("Load# LD-107"));
    assertFalse(scheduled.contains("Load# LD-101"));
    // The Incomplete tab's badge: Ana's two incomplete loads (LD-103, LD-104).
    TextView badge = activity.findViewById(R.id.tv_badge);
    assertTrue(badge.isShown());
    assertEquals("2", badge.getText().toString());
  }

  /** Opens My loads from the app's start, signed in as the driver with loads. */
  private static MyLoadsFragment openMyLoads(ApiServer server) throws Exception {
    SignedIn.as(RuntimeEnvironment.getApplication(), server, "15551230001");
    MainActivity activity = (MainActivity) StartApp.launch(RuntimeEnvironment.getApplication(), 4000);
    ((NavigationBarView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.fragment_my_loads);
    StartApp.settle(2500);
    // The NavHostFragment in fragment_container holds the destinations; its primary navigation
    // fragment is the one currently shown, here My loads.
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    return (MyLoadsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** The texts of one tab's page (the pager keeps its neighbours laid out too). */
  private static List<String> tab(MyLoadsFragment myLoads, int position) throws Exception {
    ((TabLayout) myLoads.requireView().findViewById(R.id.tab_load_status)).getTabAt(position).select();
    StartApp.settle(2500);
    // The pager tags each page fragment as "f" followed by its item id, which here is its
    // position, so "f1" is the Incomplete page.
    return StartApp.visibleTexts(myLoads.getChildFragmentManager().findFragmentByTag("f" + position).requireView());
  }

  @Test
  public void incompleteAndCompletedTabsListTheirLoads() throws Exception {
    MyLoadsFragment myLoads = openMyLoads(server);
    // Position 2 is Completed and position 1 is Incomplete; each check also makes sure a load from
    // the other tab does not leak in.
    List<String> completed = tab(myLoads, 2);
    assertTrue(completed.contains("Load# LD-102"));
    assertFalse(completed.contains("Load# LD-104"));
    List<String> incomplete = tab(myLoads, 1);
    assertTrue(incomplete.contains("Load# LD-104"));
    assertFalse(incomplete.contains("Load# LD-102"));
    assertFalse(incomplete.contains("Load# LD-107"));
  }

  @Test
  public void searchFindsTheLoadAndShowsTheEmptyStateWhenNoneMatch() throws Exception {
    MyLoadsFragment myLoads = openMyLoads(server);
    // The search field is opened by the search button before text can be typed into it.
    myLoads.requireView().findViewById(R.id.btn_search).performClick();
    EditText search = myLoads.requireView().findViewById(R.id.edt_search);
    search.setText("LD-104");
    // An exact list: the matching load's number and its stop count are the only texts on the page.
    assertEquals(List.of("Load# LD-104", "2 stops"), tab(myLoads, 1));
    search.setText("LD-999");
    // When nothing matches, the page shows only the empty-state text.
    assertEquals(List.of("No loads found"), tab(myLoads, 1));
  }
}
