/*
 * Each test signs in against a fresh ApiServer, with WorkManager swapped for a test instance that
 * runs work synchronously. The first test goes from the documents tab, through the create-document
 * screen, to a queued upload. It then releases the work's constraints and checks three things: the
 * progress the worker reports, the work's final state, and the bytes the server serves back. The
 * second test drives DataUploadManagerImpl directly, with Document objects built by document().
 * find() is a recursive text search used to locate list rows.
 */
package io.valretec.testapp.ui.main.home.documents;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;
import apiserver.ApiServer;
import com.google.android.material.navigation.NavigationBarView;
import com.google.gson.Gson;
import io.tortavio.update_doc.DataUploadManagerImpl;
import io.tortavio.update_doc.data.model.DocumentsProgress;
import io.valretec.core.data.model.document.Document;
import io.valretec.core.data.model.document.DocumentState;
import io.valretec.prodapp.R;
import io.valretec.testapp.ui.create_document.CreateDocumentActivity;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import start.Scanned;
import start.SignedIn;
import start.StartApp;

/**
 * The documents tab lists the current documents; a document made from there comes back from the create-document screen (through
 * the scan screen, past its licence check) and its upload is queued; once the device is online
 * UploadWorker sends the PDF to the address the server handed out, reporting its progress, and
 * the server then holds the bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentUploadTest {
  /**
   * Started in signIn and stopped in stopServer, so each test has its own document records.
   */
  private ApiServer server;

  @Before
  public void signIn() throws Exception {
    server = ApiServer.start(0);
    Application app = RuntimeEnvironment.getApplication();
    // The test WorkManager has to be installed before sign-in and launch, so that the app's calls
    // to WorkManager.getInstance reach it; SynchronousExecutor runs its internal work inline.
    WorkManagerTestInitHelper.initializeTestWorkManager(app,
        new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    // Location and camera are granted up front, so the flow is not stopped by permission prompts.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    SignedIn.as(app, server, "+15551230001");
  }

  @After
  public void stopServer() {
    // Clears the WorkManager singleton that the test helper installed, so the next test's
    // initializeTestWorkManager starts from a clean instance.
    WorkManagerImpl.setDelegate(null);
    server.stop();
  }

  @Test
  @SuppressWarnings("unchecked")
  public void createdDocumentIsUploadedWithProgress() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Android keeps the connectivity state as a sticky broadcast, handed to the app's receiver.
    app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    Activity main = StartApp.launch(app, 4000);
    ((NavigationBarView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.fragment_documents);
    StartApp.settle(2000);
    List<String> current = StartApp.visibleTexts(main.findViewById(R.id.listUpload));
    // The server's seeded data already includes a failed lumper receipt, so the Current list is
    // not empty before the new document is added.
    assertTrue(current.toString(), current.containsAll(List.of("Failed", "Lumper Receipt #LR-104")));
    main.findViewById(R.id.btn_create_document).performClick();
    StartApp.settle(500);
    // Create document starts a screen for a result; the captured request is used later to hand
    // back the create screen's result.
    ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();

    // A minimal PDF-shaped payload, compared byte for byte with what the server holds at the end.
    byte[] bytes = "%PDF-1.4\n1 0 obj << >> endobj\n%%EOF\n".getBytes(StandardCharsets.US_ASCII);
    // Scanned.pdf builds the intent the create screen would receive from a finished scan, carrying
    // the file and its document type.
    Intent intent = Scanned.pdf(app, "upload.pdf", bytes, "BILL OF LADING");
    CreateDocumentActivity create = Robolectric.buildActivity(CreateDocumentActivity.class, intent).setup().get();
    StartApp.settle(2000);
    // The number BOL-8 together with the type makes up the row text "Bill of Lading #BOL-8"
    // searched for below.
    create.binding.edtDocumentNumber.setText("BOL-8");
    create.binding.btnConfirm.performClick();
    StartApp.settle(2000);
    // Returns the create screen's result intent to the main activity as the answer to the captured
    // request, as Android would after the camera flow ends.
    shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, shadowOf(create).getResultIntent());
    StartApp.settle(1000);
    List<Map<String, Object>> documents = (List<Map<String, Object>>) server.state().get("documents");
    // The newest server record is the one this upload created, so it is taken from the end of the
    // list.
    Map<String, Object> document = documents.get(documents.size() - 1);
    assertEquals("upload.pdf", document.get("fileName"));
    // The queued upload joins the current documents, below the failed ones: the driver scrolls
    // down to its row with the progress bar.
    RecyclerView list = main.findViewById(R.id.listUpload);
    // Scrolling by one list height brings the rows below the failed documents into view, where the
    // new row is laid out.
    list.scrollBy(0, list.getHeight());
    StartApp.settle(500);
    View row = find(list, "Bill of Lading #BOL-8");
    assertTrue(StartApp.visibleTexts(list).toString(), row != null);
    while (row.getParent() != list) row = (View) row.getParent();
    assertTrue(row.findViewById(R.id.progress_bar) instanceof ProgressBar);

    WorkManager workManager = WorkManager.getInstance(app);
    // The upload work is tagged with the file name, so the tag finds exactly the work this
    // document queued.
    WorkInfo queued = workManager.getWorkInfosByTag("upload.pdf").get().get(0);
    // The test driver holds the work's constraints until they are marked met; marking them here is
    // what starts the worker.
    WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(queued.getId());
    // The bytes go out on a background thread; the main thread is held so the work stays running.
    for (int i = 0; i < 100 && document.get("uploadTime") == null; i++) Thread.sleep(50);
    WorkInfo running = workManager.getWorkInfoById(queued.getId()).get();
    assertEquals(WorkInfo.State.RUNNING, running.getState());
    // The worker publishes its progress as JSON under this key, which parses into a
    // DocumentsProgress.
    DocumentsProgress progress = new Gson().fromJson(
        running.getProgress().getString("UPLOAD_DOCS_UPLOADING"), DocumentsProgress.class);
    assertEquals(((Number) document.get("id")).intValue(), progress.getIdDocument());
    // 100 means every byte was sent while the work is still RUNNING, before settle lets it finish.
    assertEquals(100, progress.getProgress());

    StartApp.settle(1000);
    assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(queued.getId()).get().getState());
    // The file is fetched back with the id and signature the server stored for this document.
    try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/files/" + document.get("id")
        + "?signature=" + document.get("signature")).openStream()) {
      assertArrayEquals(bytes, in.readAllBytes());
    }
  }

  /**
   * The upload list the documents tab shows: a waiting document takes its namesake's place, and
   * a changed copy of a listed document removes it.
   */
  @Test
  public void waitingDocumentReplacesItsNamesakeAndACopyRemovesItsEntry() {
    // Trace: an ERROR a.pdf, then a WAITING a.pdf with no id, leaves only the waiting one. b.pdf
    // joins it at index 1. A COMPLETE copy of b.pdf removes it and reports index 1.
    DataUploadManagerImpl manager = new DataUploadManagerImpl();
    manager.add(document(5, "a.pdf", DocumentState.ERROR));
    Document waiting = document(null, "a.pdf", DocumentState.WAITING);
    manager.add(waiting);
    assertEquals(List.of(waiting), manager.listDataUpload());

    manager.add(document(7, "b.pdf", DocumentState.UPLOADING));
    // A one-element array, so the lambda can write the reported index back out.
    int[] removedAt = {-1};
    // The callback is a Kotlin function type, so it must return Unit.INSTANCE; the third argument
    // is left null.
    manager.remove(document(7, "b.pdf", DocumentState.COMPLETE), at -> { removedAt[0] = at; return Unit.INSTANCE; }, null);
    assertEquals(1, removedAt[0]);
    assertEquals(List.of(waiting), manager.listDataUpload());
  }

  /**
   * The id may be null, as for a waiting document not yet on the server.
   */
  private static Document document(Integer id, String fileName, DocumentState state) {
    Document document = new Document();
    document.setIdDocument(id);
    document.setFileOriginalName(fileName);
    document.setDocumentState(state);
    return document;
  }

  /**
   * Depth-first search that returns the first TextView whose text matches, or null when none does;
   * contentEquals compares by characters, so styled text still matches.
   */
  private static TextView find(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        TextView found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
