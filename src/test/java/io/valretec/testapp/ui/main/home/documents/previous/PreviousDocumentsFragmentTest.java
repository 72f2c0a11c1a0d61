/*
 * Both tests add 21 uploaded copies of the server's first document to its state before sign-in, so
 * the Previous page has more than one page to fetch. Each then signs in, makes connectivity
 * available, opens the documents tab and selects the Previous tab. Finally it scrolls the
 * NestedScrollView that holds the list and counts the adapter's items. The second test repeats a
 * scroll to the end while the next page is still loading, and expects the same count as a single
 * load.
 */
package io.valretec.testapp.ui.main.home.documents.previous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.ApiServer;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import io.valretec.prodapp.R;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.SignedIn;
import start.StartApp;

/** The Previous page shows the uploaded documents a page (20) at a time; scrolling to the end loads the next. */
@RunWith(RobolectricTestRunner.class)
public class PreviousDocumentsFragmentTest {
  /**
   * A fresh server per test, because both tests add documents to its state.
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
  @SuppressWarnings("unchecked")
  public void scrollingToTheEndLoadsTheNextPage() throws Exception {
    // Driver 1 has 5 uploaded documents; 21 more make two pages.
    List<Map<String, Object>> documents = (List<Map<String, Object>>) server.state().get("documents");
    // The first seeded document serves as a template, so the copies keep its owner and uploaded
    // status.
    Map<String, Object> uploaded = documents.get(0);
    for (int i = 1; i <= 21; i++) {
      // A LinkedHashMap copy keeps the template unchanged while each copy gets its own fields.
      Map<String, Object> d = new LinkedHashMap<>(uploaded);
      // Ids 6001 to 6021 do not collide with one another or with the seeded ids.
      d.put("id", 6000L + i);
      d.put("number", "OLD-" + i);
      d.put("fileName", "old-" + i + ".pdf");
      // %02d pads the day to two digits, so i=3 gives "03" and the string keeps a fixed-width
      // timestamp form.
      d.put("uploadTime", String.format("2026-10-%02dT09:00:00.000", i));
      documents.add(d);
    }
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    SignedIn.as(app, server, "+15551230001");
    // Android keeps the last connectivity broadcast sticky: the main screen's receiver gets it on registering.
    app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    Activity activity = StartApp.launch(app, 4000);
    ((NavigationBarView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.fragment_documents);
    StartApp.settle(2000);
    ((TabLayout) activity.findViewById(R.id.tab_document_pages)).getTabAt(1).select();
    StartApp.settle(3000);

    RecyclerView list = activity.findViewById(R.id.rcv_previous_documents);
    // Only the first page of 20 is loaded before any scrolling.
    assertEquals(20, list.getAdapter().getItemCount());
    List<String> texts = StartApp.visibleTexts(list);
    // A seeded document appears in the first page alongside the added copies.
    assertTrue(texts.toString(), texts.contains("Bill of Lading #BOL-103"));

    NestedScrollView scroll = activity.findViewById(R.id.nested_scroll);
    // The scroll child's height is its full content height, so scrolling to it reaches the bottom
    // and triggers the next page.
    scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
    StartApp.settle(3000);
    // 5 seeded plus 21 added gives 26: the second page brings the remaining 6.
    assertEquals(26, list.getAdapter().getItemCount());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void scrollEventsWhileThePageIsOnItsWayLoadItOnce() throws Exception {
    List<Map<String, Object>> documents = (List<Map<String, Object>>) server.state().get("documents");
    Map<String, Object> uploaded = documents.get(0);
    for (int i = 1; i <= 21; i++) {
      Map<String, Object> d = new LinkedHashMap<>(uploaded);
      d.put("id", 6000L + i);
      d.put("number", "OLD-" + i);
      d.put("fileName", "old-" + i + ".pdf");
      d.put("uploadTime", String.format("2026-10-%02dT09:00:00.000", i));
      documents.add(d);
    }
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    SignedIn.as(app, server, "+15551230001");
    app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    Activity activity = StartApp.launch(app, 4000);
    ((NavigationBarView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.fragment_documents);
    StartApp.settle(2000);
    ((TabLayout) activity.findViewById(R.id.tab_document_pages)).getTabAt(1).select();
    StartApp.settle(3000);
    RecyclerView list = activity.findViewById(R.id.rcv_previous_documents);
    assertEquals(20, list.getAdapter().getItemCount());

    // The driver reaches the end, moves up a little and down again before the next page is in.
    NestedScrollView scroll = activity.findViewById(R.id.nested_scroll);
    // Scroll positions are measured against the content height, which is the bottom of the scroll
    // range.
    int end = scroll.getChildAt(0).getHeight();
    scroll.scrollTo(0, end);
    // end - 1 - measuredHeight puts the viewport's bottom one pixel short of the end, a position
    // that is no longer at the bottom.
    scroll.scrollTo(0, end - 1 - scroll.getMeasuredHeight());
    scroll.scrollTo(0, end);
    StartApp.settle(3000);
    // Still 26 after three scroll events: the count matches a single load of the second page.
    assertEquals(26, list.getAdapter().getItemCount());
  }
}
