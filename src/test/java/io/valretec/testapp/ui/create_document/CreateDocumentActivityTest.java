package io.valretec.testapp.ui.create_document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import apiserver.ApiServer;
import com.amazonaws.mobile.client.AWSMobileClient;
import io.valretec.core.data.model.DriverType;
import io.valretec.prodapp.R;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import androidx.fragment.app.Fragment;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import start.Scanned;
import start.StartApp;

/**
 * A scanned PDF becomes a document: opened as the camera hands it over from a stop, the
 * screen loads the types (the one the PDF names preselected), and confirming asks the server for
 * the upload address, which then holds the document for the load and stop, and queues the upload.
 * An independent driver's document, captured outside a load, is uploaded and then offered to the
 * e-mail app with the PDF attached. Its type and load sheets, open when the screen is recreated,
 * come back closed.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateDocumentActivityTest {
  private ApiServer server;

  @Before
  public void signIn() throws Exception {
    server = ApiServer.start(0);
    System.setProperty("valretec.api.url", "http://127.0.0.1:" + server.port() + "/");
    // Robolectric starts no manifest providers, so WorkManager's start-up entry is run here.
    if (!WorkManager.isInitialized()) Robolectric.setupContentProvider(InitializationProvider.class);
    AWSMobileClient.getInstance().signIn("+15551230001", null, null);
    AWSMobileClient.getInstance().confirmSignIn(server.lastSmsCode());
  }

  @After
  public void stopServer() {
    AWSMobileClient.getInstance().signOut();
    server.stop();
  }

  @Test
  @SuppressWarnings("unchecked")
  public void createsAndSubmitsTheDocument() throws Exception {
    Intent intent = Scanned.pdf(RuntimeEnvironment.getApplication(), "scan.pdf", "BILL OF LADING shipper consignee")
        .putExtra("NAVIGATION_CAPTURE_DOCS", "NAV_FROM_STOP_SCREEN")
        .putExtra("load_id", 101)
        .putExtra("load_number", "LD-101")
        .putExtra("stop_id", 1001)
        .putExtra("stop_name", "Dock 3");
    CreateDocumentActivity activity =
        Robolectric.buildActivity(CreateDocumentActivity.class, intent).setup().get();
    StartApp.settle(2000);
    assertEquals("Bill of Lading", activity.binding.tvTitle.getText().toString());
    assertEquals("LD-101 - Dock 3", activity.binding.edtLoadNumber.getText().toString());
    assertTrue(activity.binding.btnConfirm.isEnabled());

    activity.binding.edtDocumentNumber.setText("BOL-7");
    activity.binding.btnConfirm.performClick();
    StartApp.settle(2000);
    // The load can be completed, so the driver is asked; "No" sends the document as it is.
    assertTrue(activity.confirmDialog.isShowing());
    activity.confirmDialog.binding.cancelButton.performClick();
    StartApp.settle(2000);
    List<Map<String, Object>> documents = (List<Map<String, Object>>) server.state().get("documents");
    Map<String, Object> last = documents.get(documents.size() - 1);
    assertEquals("BOL-7", last.get("number"));
    assertEquals(101, ((Number) last.get("loadId")).intValue());
    assertEquals(1001, ((Number) last.get("stopId")).intValue());
    assertEquals("scan.pdf", last.get("fileName"));
    assertTrue(activity.isFinishing());
    // The upload is queued for the worker, tagged with the file's name.
    List<WorkInfo> work = WorkManager.getInstance(activity).getWorkInfosByTag("scan.pdf").get();
    assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
  }

  @Test
  public void sheetsOpenWhenTheScreenIsRecreatedCloseAndOpenAgain() throws Exception {
    Intent intent = Scanned.pdf(RuntimeEnvironment.getApplication(), "scan.pdf", "BILL OF LADING shipper consignee")
        .putExtra("NAVIGATION_CAPTURE_DOCS", "NAV_FROM_STOP_SCREEN")
        .putExtra("load_id", 101)
        .putExtra("load_number", "LD-101");
    ActivityController<CreateDocumentActivity> controller =
        Robolectric.buildActivity(CreateDocumentActivity.class, intent).setup();
    StartApp.settle(2000);
    controller.get().binding.tvTitle.performClick();
    controller.get().binding.txtLoadNumber.performClick();
    StartApp.settle(2000);
    List<String> open = new java.util.ArrayList<>();
    for (Fragment sheet : controller.get().getSupportFragmentManager().getFragments()) open.add(sheet.getClass().getSimpleName());
    assertEquals(List.of("DocumentTypeBottomSheet", "LoadListBottomSheet"), open);

    // Rotated: the system recreates the screen and its sheets, which come back closed.
    CreateDocumentActivity activity = controller.recreate().get();
    StartApp.settle(2000);
    assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    activity.binding.tvTitle.performClick();
    StartApp.settle(1000);
    assertTrue(activity.documentTypeBottomSheet.isAdded());
  }

  @Test
  public void offersTheIndependentDriverTheEmailWithThePdf() throws Exception {
    AWSMobileClient.getInstance().signOut();
    AWSMobileClient.getInstance().signIn("+15551230002", null, null);
    AWSMobileClient.getInstance().confirmSignIn(server.lastSmsCode());
    // The stored driver the create-document screen reads ("session"/"user"; nothing in the app
    // writes it, so the device holds it as an earlier install left it): the stub's independent
    // driver, its status as the driver-type code.
    RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).edit()
        .putString("user", "{\"id_driver\":2,\"status\":\"" + DriverType.INDEPENDENT.getType()
            + "\",\"phone_number\":\"5551230002\"}")
        .commit();
    Intent intent = Scanned.pdf(RuntimeEnvironment.getApplication(), "invoice.pdf", "BILL OF LADING shipper consignee");
    CreateDocumentActivity activity =
        Robolectric.buildActivity(CreateDocumentActivity.class, intent).setup().get();
    StartApp.settle(2000);

    activity.binding.btnConfirm.performClick();
    StartApp.settle(2000);
    assertTrue(activity.confirmDialog.isShowing());
    assertEquals(activity.getString(R.string.message_request_send_document), activity.confirmDialog.getMessage());
    activity.confirmDialog.binding.confirmButton.performClick();

    Intent email = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, email.getAction());
    Uri pdfUri = email.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("%PDF-1.4\n%%EOF\n", new String(
        activity.getContentResolver().openInputStream(pdfUri).readAllBytes(), StandardCharsets.US_ASCII));
    assertTrue(activity.isFinishing());
  }
}
