/*
 * Each test starts its own ApiServer, grants location and camera, signs in, launches the app and
 * switches to the documents tab. The first test reads the tab's labels and the search icon. The
 * second test saves a document through the app's own DocumentService and takes the device offline.
 * It then checks that the waiting document is listed and that its cancel button removes it from
 * that store.
 */
package io.valretec.testapp.ui.main.home.documents;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import app.api.DocumentService;
import io.valretec.core.data.remote.body.DocumentBody;
import io.valretec.testapp.MVVMApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import apiserver.ApiServer;
import java.util.List;
import android.Manifest;
import android.app.Application;
import com.google.android.material.navigation.NavigationBarView;
import io.valretec.prodapp.R;
import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import start.SignedIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.StartApp;

/**
 * A signed-in driver with documents opens the documents tab: Current, Previous, create, the
 * search button; offline, the documents waiting on the device, each with its cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsFragmentTest {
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

  @Test
  public void documentsTabShowsCurrentAndPrevious() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Location and camera are granted before launch, so no permission prompt covers the documents
    // tab.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    SignedIn.as(app, server, "+15551230001");
    Activity activity = StartApp.launch(app, 4000);
    ((NavigationBarView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.fragment_documents);
    StartApp.settle(2000);
    List<String> texts = StartApp.visibleTexts(activity.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.containsAll(List.of("Current", "Previous", "Create document")));
    // The search button sits beside the tab bar in the same parent, so it is looked up from the
    // tabs' parent view.
    View tab = (View) activity.findViewById(R.id.tab_document_pages).getParent();
    // A non-null drawable means the search icon was actually set on the button.
    assertNotNull(((ImageView) tab.findViewById(R.id.btn_search)).getDrawable());
  }

  @Test
  public void offlineTheWaitingDocumentsShowWithTheirCancel() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    SignedIn.as(app, server, "+15551230001");
    Activity activity = StartApp.launch(app, 4000);
    // Takes the DocumentService from the application's own component graph, so the test writes to
    // the same store the screen reads.
    DocumentService room = ((MVVMApplication) app).getComponent().appGraph.getDocumentsProvider().get();
    DocumentBody waiting = new DocumentBody();
    waiting.setFileOriginalName("bol-9.pdf");
    waiting.setDocumentName("Bill of Lading");
    waiting.setDocumentNumber("BOL-9");
    // Saved before the tab is opened, so the document is already waiting when the list first
    // loads.
    room.saveDocument(waiting);
    ((NavigationBarView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.fragment_documents);
    StartApp.settle(2000);
    ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
    // Giving the active network an empty capabilities instance makes the device read as having no
    // usable connection.
    shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
    // The broadcast makes the app's connectivity receiver notice the change and show the offline
    // view.
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    StartApp.settle(2000);

    ViewGroup list = activity.findViewById(R.id.rcv_waiting_documents);
    List<String> rows = StartApp.visibleTexts(list);
    assertTrue(rows.toString(), rows.contains("Bill of Lading #BOL-9"));
    // The list holds the one saved document, so its row is child 0.
    ImageView cancel = list.getChildAt(0).findViewById(R.id.btn_cancel);
    assertTrue(cancel.isShown() && cancel.getDrawable() != null);
    cancel.performClick();
    StartApp.settle(1000);
    // After cancel the store is empty, so cancelling deletes the record and does not just hide the
    // row.
    assertTrue(room.getDocuments().isEmpty());
  }
}
