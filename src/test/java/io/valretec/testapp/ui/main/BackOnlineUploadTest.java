/*
 * Before each test this sets up a fresh API server, a WorkManager in test mode running work
 * synchronously, the location and camera permissions and a signed-in driver. Teardown clears the
 * WorkManager delegate and stops the server. The test launches home, opens a scanned PDF in the
 * create screen, stops the server and submits, then checks the document waits in the local
 * database. It restarts the server and sends a connectivity broadcast, then checks that the
 * database is empty and that the server holds the document. Finally it releases the upload work,
 * tagged with the file name, by marking its constraints met, and checks the upload time.
 */
package io.valretec.testapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;
import app.api.DocumentService;
import app.di.AppModule;
import app.modules.DatabaseModule;
import apiserver.ApiServer;
import io.valretec.core.data.local.AppDatabase;
import io.valretec.testapp.ui.create_document.CreateDocumentActivity;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.Scanned;
import start.SignedIn;
import start.StartApp;

/**
 * A document submitted while the server is out of reach waits in the app's database; when
 * the connection comes back the main screen gets it an upload address, queues its upload, which
 * then sends the file, and drops it from the database.
 */
@RunWith(RobolectricTestRunner.class)
public class BackOnlineUploadTest {
  private ApiServer server;

  @Before
  public void signIn() throws Exception {
    server = ApiServer.start(0);
    Application app = RuntimeEnvironment.getApplication();
    WorkManagerTestInitHelper.initializeTestWorkManager(app,
        new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    SignedIn.as(app, server, "+15551230001");
  }

  @After
  public void stopServer() {
    // Resets the WorkManager installed by initializeTestWorkManager, so the next test can install
    // its own.
    WorkManagerImpl.setDelegate(null);
    server.stop();
  }

  @Test
  @SuppressWarnings("unchecked")
  public void waitingDocumentIsUploadedWhenBackOnline() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    StartApp.launch(app, 4000);
    Intent intent = Scanned.pdf(app, "waiting.pdf", "BILL OF LADING");
    CreateDocumentActivity create = Robolectric.buildActivity(CreateDocumentActivity.class, intent).setup().get();
    StartApp.settle(2000);
    // Stopped before the form is filled, so the confirm click cannot reach the server and the
    // document has to be kept locally.
    server.stop();
    create.binding.edtDocumentNumber.setText("BOL-9");
    create.binding.btnConfirm.performClick();
    StartApp.settle(2000);
    // Opens the app's database through its own provider so the waiting rows can be read directly;
    // it is closed at the end of the test.
    AppDatabase database = AppModule.provideDatabase(new DatabaseModule(), app);
    DocumentService dao = database.getDocumentBodyDao();
    assertEquals("waiting.pdf", dao.getDocuments().get(0).getFileOriginalName());

    // Brought back on the same server object the driver signed in against.
    server.restart();
    // Tells the app the network is back; the test expects this broadcast to drain the waiting
    // document from the database.
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    StartApp.settle(3000);
    assertTrue(dao.getDocuments().isEmpty());
    List<Map<String, Object>> documents = (List<Map<String, Object>>) server.state().get("documents");
    // The newest document is expected at the end of the server's list, after the documents it
    // already held.
    Map<String, Object> document = documents.get(documents.size() - 1);
    assertEquals("waiting.pdf", document.get("fileName"));
    assertEquals("BOL-9", document.get("number"));
    // The work was enqueued with the file name as its tag; its constraints keep it from running
    // until the test driver marks them met.
    WorkInfo queued = WorkManager.getInstance(app).getWorkInfosByTag("waiting.pdf").get().get(0);
    WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(queued.getId());
    StartApp.settle(2000);
    // The same server entry is checked again after the work ran: it must now carry an upload time.
    assertNotNull(document.get("uploadTime"));
    database.close();
  }
}
