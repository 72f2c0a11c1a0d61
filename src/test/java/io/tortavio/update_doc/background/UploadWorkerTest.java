package io.tortavio.update_doc.background;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;
import apiserver.ApiServer;
import com.google.gson.Gson;
import io.tortavio.update_doc.data.model.DocumentsProgress;
import io.valretec.testapp.ui.create_document.CreateDocumentActivity;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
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
 * J33: the upload queued for a submitted document runs once the device is online: the worker
 * sends the PDF to the address the server handed out, reports its progress as it goes, and the
 * server then holds the bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadWorkerTest {
  private ApiServer server;

  @Before
  public void signIn() throws Exception {
    server = ApiServer.start(0);
    Application app = RuntimeEnvironment.getApplication();
    WorkManagerTestInitHelper.initializeTestWorkManager(app,
        new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    SignedIn.as(app, server, "+15551230001");
  }

  @After
  public void stopServer() {
    WorkManagerImpl.setDelegate(null);
    server.stop();
  }

  @Test
  @SuppressWarnings("unchecked")
  public void uploadsTheFileToTheGivenAddressWithProgress() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File pdf = new File(app.getCacheDir(), "upload.pdf");
    byte[] bytes = "%PDF-1.4\n1 0 obj << >> endobj\n%%EOF\n".getBytes(StandardCharsets.US_ASCII);
    Files.write(pdf.toPath(), bytes);
    Intent intent = new Intent(app, CreateDocumentActivity.class)
        .putExtra("FILE_PATH", pdf.getPath())
        .putExtra("FILE_CONTENT", "BILL OF LADING")
        .putExtra("NAVIGATION_CAPTURE_DOCS", "NAV_FROM_STOP_SCREEN")
        .putExtra("load_id", 101).putExtra("load_number", "LD-101")
        .putExtra("stop_id", 1001).putExtra("stop_name", "Dock 3");
    CreateDocumentActivity activity = Robolectric.buildActivity(CreateDocumentActivity.class, intent).setup().get();
    StartApp.settle(2000);
    activity.binding.edtDocumentNumber.setText("BOL-8");
    activity.binding.btnConfirm.performClick();
    StartApp.settle(2000);
    activity.confirmDialog.binding.cancelButton.performClick();
    StartApp.settle(2000);
    List<Map<String, Object>> documents = (List<Map<String, Object>>) server.state().get("documents");
    Map<String, Object> document = documents.get(documents.size() - 1);
    assertEquals("upload.pdf", document.get("fileName"));

    WorkManager workManager = WorkManager.getInstance(app);
    WorkInfo queued = workManager.getWorkInfosByTag("upload.pdf").get().get(0);
    WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(queued.getId());
    // The bytes go out on a background thread; the main thread is held so the work stays running.
    for (int i = 0; i < 100 && document.get("uploadTime") == null; i++) Thread.sleep(50);
    WorkInfo running = workManager.getWorkInfoById(queued.getId()).get();
    assertEquals(WorkInfo.State.RUNNING, running.getState());
    DocumentsProgress progress = new Gson().fromJson(
        running.getProgress().getString("UPLOAD_DOCS_UPLOADING"), DocumentsProgress.class);
    assertEquals(((Number) document.get("id")).intValue(), progress.getIdDocument());
    assertEquals(100, progress.getProgress());

    StartApp.settle(1000);
    assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(queued.getId()).get().getState());
    try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/files/" + document.get("id")
        + "?signature=" + document.get("signature")).openStream()) {
      assertArrayEquals(bytes, in.readAllBytes());
    }
  }
}
