package io.valretec.testapp.ui.main.home.documents.current;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import apiserver.ApiServer;
import com.google.android.material.navigation.NavigationBarView;
import io.valretec.prodapp.R;
import io.valretec.scan_document.ui.camera.CameraActivity;
import io.valretec.testapp.ui.create_document.CreateDocumentActivity;
import java.io.File;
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
import org.robolectric.shadows.ShadowDialog;
import start.Scanned;
import start.SignedIn;
import start.StartApp;

/**
 * The Current page lists the requested and failed documents; a failed one is deleted or
 * re-uploaded from its sheet, a requested one is submitted through the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrentDocumentsFragmentTest {
  private ApiServer server;
  private Application app;
  private Activity activity;

  @Before
  public void startServer() throws Exception {
    server = ApiServer.start(0);
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void failedDocumentIsDeletedFromItsSheet() throws Exception {
    View root = openCurrentDocuments();
    List<String> texts = StartApp.visibleTexts(root);
    assertTrue(texts.toString(), texts.contains("Proof of Delivery #POD-103"));
    assertTrue(texts.toString(), texts.contains("Lumper Receipt #LR-104"));

    clickCard(root, "Lumper Receipt #LR-104");
    clickInDialog("Delete");

    assertEquals(null, document("5007"));
    assertFalse(StartApp.visibleTexts(root).contains("Lumper Receipt #LR-104"));
  }

  @Test
  public void failedDocumentIsUploadedAgainFromItsSheet() throws Exception {
    View root = openCurrentDocuments();
    // The scanned file is still on the phone, and the phone has a position fix.
    File file = new File(app.getFilesDir(), "DriverDocs/104.pdf");
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), "%PDF-1.4 lumper receipt".getBytes());
    Location fix = new Location("gps");
    fix.setLatitude(41.88);
    fix.setLongitude(-87.63);
    b8.h_2.deliver(fix);

    clickCard(root, "Lumper Receipt #LR-104");
    clickInDialog("Re-upload");

    // The server takes the retry, and the card turns into an in-progress row with its progress bar.
    assertEquals("Waiting", document("5007").get("status"));
    View row = find(root, "Lumper Receipt #LR-104");
    while (row.getParent() != root.findViewById(R.id.listUpload)) row = (View) row.getParent();
    assertTrue(row.findViewById(R.id.progress_bar) instanceof android.widget.ProgressBar);
  }

  @Test
  public void reUploadingTheLastMissingDocumentAsksWhetherTheLoadIsDone() throws Exception {
    // LD-114's bill of lading is in; its failed lumper receipt is the one document still missing.
    View root = openCurrentDocuments("+15551230008");
    File file = new File(app.getFilesDir(), "DriverDocs/114.pdf");
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), "%PDF-1.4 lumper receipt".getBytes());
    Location fix = new Location("gps");
    fix.setLatitude(41.88);
    fix.setLongitude(-87.63);
    b8.h_2.deliver(fix);

    clickCard(root, "Lumper Receipt #LR-114");
    clickInDialog("Re-upload");
    // The server answers that the load can complete once this document is in: the driver is asked.
    android.app.Dialog prompt = ShadowDialog.getLatestDialog();
    assertTrue(prompt.isShowing());
    assertTrue(find(prompt.getWindow().getDecorView(), "Are you done with this load?") != null);
    clickInDialog("Yes");

    // The retry goes out with the driver's answer.
    assertEquals("Waiting", document("5012").get("status"));
    assertEquals(true, document("5012").get("confirm"));
  }

  @Test
  public void requestedDocumentIsSubmittedThroughTheCamera() throws Exception {
    View root = openCurrentDocuments();
    clickCard(root, "Proof of Delivery #POD-103");
    clickInDialog("Submit document");

    Intent camera = shadowOf(activity).getNextStartedActivity();
    assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
    assertEquals(5006, camera.getIntExtra("document_id", -1));

    // The scan comes to the create screen, which loads the request (its type); Submit sends that document.
    int count = ((List<?>) server.state().get("documents")).size();
    CreateDocumentActivity create = Robolectric.buildActivity(CreateDocumentActivity.class,
        Scanned.pdf(app, "pod-103.pdf", "signed").putExtra("document_id", 5006)).setup().get();
    StartApp.settle(2000);
    assertEquals("Proof of Delivery", create.binding.tvTitle.getText().toString());
    create.binding.btnConfirm.performClick();
    StartApp.settle(2000);
    if (create.confirmDialog.isShowing()) create.confirmDialog.binding.cancelButton.performClick();
    StartApp.settle(2000);
    assertEquals("pod-103.pdf", document("5006").get("fileName"));
    // No longer requested: a new screen for it gets no type, and Submit sends nothing.
    create = Robolectric.buildActivity(CreateDocumentActivity.class,
        Scanned.pdf(app, "again.pdf", "signed").putExtra("document_id", 5006)).setup().get();
    StartApp.settle(2000);
    create.binding.btnConfirm.performClick();
    StartApp.settle(2000);
    assertEquals(count, ((List<?>) server.state().get("documents")).size());
  }

  @Test
  public void aTapOnARowThatHasLeftTheListDoesNothing() throws Exception {
    View root = openCurrentDocuments();
    androidx.recyclerview.widget.RecyclerView list = root.findViewById(R.id.listUpload);
    androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
    // Holders that no row holds any more, as right after their row was removed.
    androidx.recyclerview.widget.RecyclerView.ViewHolder loading = adapter.onCreateViewHolder(list,
        io.valretec.core.data.model.document.DocumentState.WAITING.ordinal());
    loading.itemView.findViewById(R.id.btn_cancel).performClick();
    androidx.recyclerview.widget.RecyclerView.ViewHolder card = adapter.onCreateViewHolder(list,
        io.valretec.core.data.model.document.DocumentState.ERROR.ordinal());
    card.itemView.performClick();
    StartApp.settle(500);
    assertTrue(StartApp.visibleTexts(root).contains("Lumper Receipt #LR-104"));
  }

  private View openCurrentDocuments() throws Exception {
    return openCurrentDocuments("+15551230001");
  }

  private View openCurrentDocuments(String phone) throws Exception {
    app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    SignedIn.as(app, server, phone);
    // Android keeps the last connectivity broadcast sticky: the main screen's receiver gets it on registering.
    app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    activity = StartApp.launch(app, 4000);
    ((NavigationBarView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.fragment_documents);
    StartApp.settle(3000);
    return activity.getWindow().getDecorView();
  }

  private static void clickCard(View root, String text) throws Exception {
    View card = find(root, text);
    while (!card.hasOnClickListeners()) card = (View) card.getParent();
    card.performClick();
    StartApp.settle(2000);
  }

  /** The sheets are dialog windows of their own. */
  private static void clickInDialog(String text) throws Exception {
    TextView button = null;
    for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing() && button == null) button = find(dialog.getWindow().getDecorView(), text);
    }
    button.performClick();
    StartApp.settle(3000);
  }

  @SuppressWarnings("unchecked")
  private Map<String, Object> document(String id) {
    for (Map<String, Object> d : (List<Map<String, Object>>) server.state().get("documents")) {
      if (d.get("id").toString().equals(id)) return d;
    }
    return null;
  }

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
