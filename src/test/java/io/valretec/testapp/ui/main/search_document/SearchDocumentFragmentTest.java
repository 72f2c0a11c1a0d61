/*
 * Opens the second page of the Documents tab, turns on search and drives it in two ways: by typing
 * into the search field, and by calling the search fragment's view model directly. Both tests
 * grant location and camera permissions, sign in and send a sticky connectivity broadcast before
 * launch. The first test checks one result for an exact document number and the empty state for
 * text that matches nothing. The second checks that the progress bar ends up hidden when an empty
 * query follows another query.
 */
package io.valretec.testapp.ui.main.search_document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.ApiServer;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import io.valretec.prodapp.R;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.SignedIn;
import start.StartApp;

/** Searching the previous documents by text lists the matches; a text with no match shows the empty state. */
@RunWith(RobolectricTestRunner.class)
public class SearchDocumentFragmentTest {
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
  public void searchListsMatchesOrTheEmptyState() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    SignedIn.as(app, server, "+15551230001");
    // Android keeps the last connectivity broadcast sticky: the main screen's receiver gets it on registering.
    app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    Activity activity = StartApp.launch(app, 4000);
    ((NavigationBarView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.fragment_documents);
    StartApp.settle(2000);
    ((TabLayout) activity.findViewById(R.id.tab_document_pages)).getTabAt(1).select();
    StartApp.settle(1000);
    // The search button reveals the search field used below.
    activity.findViewById(R.id.btn_search).performClick();
    StartApp.settle(1000);

    EditText search = activity.findViewById(R.id.edt_search);
    // Setting the text starts the search; settling gives it time to reach the server and fill the
    // list.
    search.setText("BOL-102");
    StartApp.settle(2000);
    RecyclerView results = activity.findViewById(R.id.rcv_documents);
    // BOL-102 matches exactly one document, listed under its type's name.
    assertEquals(1, results.getAdapter().getItemCount());
    assertTrue(StartApp.visibleTexts(results).toString(), StartApp.visibleTexts(results).contains("Bill of Lading #BOL-102"));

    // Text that matches nothing hides the list and shows the empty message elsewhere in the
    // window.
    search.setText("no such document");
    StartApp.settle(2000);
    assertEquals(View.GONE, results.getVisibility());
    assertTrue(StartApp.visibleTexts(activity.getWindow().getDecorView()).contains("No documents found"));
  }

  @Test
  public void clearingTheTextWhileASearchRunsHidesTheSpinner() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    SignedIn.as(app, server, "+15551230001");
    app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    Activity activity = StartApp.launch(app, 4000);
    ((NavigationBarView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.fragment_documents);
    StartApp.settle(2000);
    ((TabLayout) activity.findViewById(R.id.tab_document_pages)).getTabAt(1).select();
    StartApp.settle(1000);
    activity.findViewById(R.id.btn_search).performClick();
    StartApp.settle(1000);
    // The search screen sits in the child manager of a top-level fragment, so the children of each
    // one are scanned; screen stays null if none matches.
    SearchDocumentFragment screen = null;
    for (androidx.fragment.app.Fragment host : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments())
      for (androidx.fragment.app.Fragment f : host.getChildFragmentManager().getFragments())
        if (f instanceof SearchDocumentFragment) screen = (SearchDocumentFragment) f;
    // A query is started and at once followed by an empty one; after settling, the spinner must be
    // hidden even though the first query may have started a request.
    screen.getViewModel().search("BOL");
    screen.getViewModel().search("");
    StartApp.settle(2000);
    assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
  }
}
