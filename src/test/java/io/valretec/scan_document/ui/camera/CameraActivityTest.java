/*
 * Starts one local ApiServer for the whole class and stores its base URL in a system property
 * before any screen is built. It then opens CameraActivity with the extras the stop screen passes
 * and follows the licence refusal: first the dialog and its text, then the dismissal that closes
 * the screen.
 */
package io.valretec.scan_document.ui.camera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import apiserver.ApiServer;
import io.valretec.prodapp.R;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import start.StartApp;

/**
 * The camera screen, opened as the active-stop screen opens it, runs the scanner SDK's licence
 * check; its refusal shows the licence message, and dismissing it finishes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
  private static ApiServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    // Port 0 lets the server take a free port, which server.port() reads back for the URL.
    server = ApiServer.start(0);
    System.setProperty("valretec.api.url", "http://127.0.0.1:" + server.port() + "/");
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  @Test
  public void licenceRefusalShowsTheMessageAndItsDismissalFinishes() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)
        .putExtra("NAVIGATION_CAPTURE_DOCS", "NAV_FROM_STOP_SCREEN")
        .putExtra("load_id", "1")
        .putExtra("load_number", "L-1")
        .putExtra("stop_id", "1")
        .putExtra("stop_name", "Stop");
    CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    // Idling the main looper runs the posted work, so the refusal dialog exists before it is
    // looked up.
    shadowOf(Looper.getMainLooper()).idle();

    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    String message = activity.getString(R.string.error_license_invalid);
    assertTrue(StartApp.visibleTexts(dialog.getWindow().getDecorView()).contains(message));
    // The screen stays open while the dialog is up; only the OK click below finishes it.
    assertFalse(activity.isFinishing());

    dialog.findViewById(R.id.btn_ok).performClick();
    assertFalse(dialog.isShowing());
    assertTrue(activity.isFinishing());
  }
}
