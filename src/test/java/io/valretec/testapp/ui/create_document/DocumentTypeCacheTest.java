/*
 * Boots a local API server and signs a driver in against it before each test, then stops it
 * afterwards. The one test creates the create-document screen while the server is reachable and
 * lets it load. It then stops the server and only afterwards opens the type sheet. Because of that
 * order, the five asserted type names can only have come from what the screen stored on its first
 * load.
 */
package io.valretec.testapp.ui.create_document;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import apiserver.ApiServer;
import io.valretec.testapp.ui.create_document.bottom_sheet.document_types.DocumentTypeBottomSheet;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.SignedIn;
import start.StartApp;

/**
 * The document types the server sent are kept in the app's database, so with the server out
 * of reach the type sheet of the create-document screen still lists them, read from there.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentTypeCacheTest {
  private ApiServer server;

  @Before
  public void signIn() throws Exception {
    server = ApiServer.start(0);
    SignedIn.as(RuntimeEnvironment.getApplication(), server, "+15551230001");
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void typeSheetListsTheStoredTypesWhenOffline() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The screen is given an empty FILE_CONTENT extra, because nothing is scanned or submitted in
    // this test.
    Intent intent = new Intent(app, CreateDocumentActivity.class).putExtra("FILE_CONTENT", "");
    CreateDocumentActivity activity = Robolectric.buildActivity(CreateDocumentActivity.class, intent).setup().get();
    // Gives the screen's first request for document types time to finish and be stored while the
    // server is still up.
    StartApp.settle(2000);

    // Stopping the server before the click is what makes the sheet depend on the stored copy
    // rather than a fresh request.
    server.stop();
    activity.binding.tvTitle.performClick();
    StartApp.settle(2000);
    DocumentTypeBottomSheet sheet = activity.documentTypeBottomSheet;
    assertTrue(sheet.isAdded());
    List<String> texts = StartApp.visibleTexts(sheet.requireDialog().getWindow().getDecorView());
    // The list's text is the assertion message, so a failure shows what the sheet actually listed.
    assertTrue(texts.toString(), texts.containsAll(List.of(
        "Bill of Lading", "Proof of Delivery", "Lumper Receipt", "Scale Ticket", "Other")));
  }
}
