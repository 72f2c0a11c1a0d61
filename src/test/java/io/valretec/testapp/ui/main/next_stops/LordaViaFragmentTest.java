/*
 * Walks a document capture from a load's screen through CreateDocumentActivity and back to the
 * main screen, then checks the next-stops list it lands on and where each stop tap leads. The
 * picked file is served through the shadow content resolver, and the picker's result is fed back
 * to the load screen. Activities started by the app are read from the shadow application in the
 * order they were started and built by hand. The second test builds the main screen straight from
 * intent extras for a load that has no stops left.
 */
package io.valretec.testapp.ui.main.next_stops;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import apiserver.ApiServer;
import com.google.android.material.navigation.NavigationBarView;
import io.valretec.prodapp.R;
import io.valretec.testapp.ui.create_document.CreateDocumentActivity;
import io.valretec.testapp.ui.main.MainActivity;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import start.OpenLoad;
import start.SignedIn;
import start.StartApp;

/**
 * A PDF picked with a load's "Capture document" is sent, then the load's next stops (those
 * not completed) are shown, or that all are done; tapping a stop that is not under way opens that
 * stop. Tapping the active stop (code 113) closes the next stops and opens the Active stop tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LordaViaFragmentTest {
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
  public void nextStopsFollowALoadCaptureAndOpenAStopOrTheActiveOne() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    MainActivity load = OpenLoad.open(server, "15551230001", 0, "LD-105");
    // The shadow resolver returns these bytes for this URI, so the app reads a PDF without any
    // file behind it.
    Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/7");
    // Only a PDF header and end marker, which is enough to compare the bytes after the app copies
    // them.
    byte[] pdf = "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII);
    shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(pdf));
    load.getSupportFragmentManager().findFragmentByTag("LoadDetailsFragment").requireView()
        .findViewById(R.id.btn_capture_document).performClick();
    // The capture button starts an activity for a result; its intent is answered the way a picker
    // would, with RESULT_OK and the URI.
    ShadowActivity.IntentForResult picker = shadowOf(load).getNextStartedActivityForResult();
    shadowOf(load).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
    StartApp.settle(1500);
    // The copied file's path travels in FILE_PATH, and the bytes at that path must equal the
    // picked ones.
    Intent capture = shadowOf(app).getNextStartedActivity();
    assertEquals(CreateDocumentActivity.class.getName(), capture.getComponent().getClassName());
    assertEquals("LD-105", capture.getStringExtra("load_number"));
    assertArrayEquals(pdf, Files.readAllBytes(Paths.get(capture.getStringExtra("FILE_PATH"))));
    // Robolectric does not start the next activity by itself, so it is built from the captured
    // intent.
    CreateDocumentActivity create = Robolectric.buildActivity(CreateDocumentActivity.class, capture).setup().get();
    StartApp.settle(2000);
    // A picked PDF brings no text to tell its type: the driver picks it.
    create.binding.tvTitle.performClick();
    StartApp.settle(2000);
    // The type is tapped inside the bottom sheet's own dialog window, not among the activity's
    // views.
    OpenLoad.tap(create.documentTypeBottomSheet.requireDialog().getWindow().getDecorView(), "Proof of Delivery");
    StartApp.settle(1000);
    create.binding.btnConfirm.performClick();
    StartApp.settle(2000);
    // A confirmation may or may not appear; when it does, its cancel button is tapped, and the
    // test then reads the next started activity either way.
    if (create.confirmDialog.isShowing()) create.confirmDialog.binding.cancelButton.performClick();
    StartApp.settle(2000);

    // After the send, MainActivity is started next, and it is built by hand here too.
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    StartApp.settle(3000);
    Fragment stops = main.getSupportFragmentManager().findFragmentByTag("LordaViaFragment");
    List<String> texts = StartApp.visibleTexts(stops.requireView());
    // Indianapolis Foods and Columbus Retail Hub are listed while Gary Steel Yard is left out,
    // since the list holds only stops that are not completed.
    assertTrue(texts.toString(), texts.containsAll(List.of("Load# LD-105", "Indianapolis Foods", "Columbus Retail Hub")));
    assertFalse(texts.toString(), texts.contains("Gary Steel Yard"));

    // Columbus Retail Hub is not under way, so tapping it opens StopFragment with 1011 as its
    // stop_id argument.
    OpenLoad.tap(stops.requireView(), "Columbus Retail Hub");
    StartApp.settle(2500);
    Fragment stop = main.getSupportFragmentManager().findFragmentByTag("StopFragment");
    assertEquals(1011, stop.requireArguments().getInt("stop_id"));
    assertTrue(StartApp.visibleTexts(stop.requireView()).contains("T-1011 - Delivery"));

    // Going back returns to the list, and its view is reused for the next tap.
    main.onBackPressed();
    StartApp.settle(1500);
    // Indianapolis Foods is the active stop, so tapping it removes the list and selects the Active
    // stop tab instead of opening StopFragment.
    OpenLoad.tap(stops.requireView(), "Indianapolis Foods");
    StartApp.settle(2500);
    assertNull(main.getSupportFragmentManager().findFragmentByTag("LordaViaFragment"));
    assertEquals(R.id.fragment_active_stop, ((NavigationBarView) main.findViewById(R.id.navigation)).getSelectedItemId());
  }

  @Test
  public void aLoadWithNoStopsLeftSaysAllAreDone() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    SignedIn.as(app, server, "15551230001");
    // Starts the main screen the way a finished capture would, for load 104, which has no stops
    // left.
    Intent next = new Intent(app, MainActivity.class).putExtra("NAV_FROM_LOAD_SCREEN", true)
        .putExtra("load_id", 104).putExtra("load_number", "LD-104");
    MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    StartApp.settle(3000);
    Fragment stops = main.getSupportFragmentManager().findFragmentByTag("LordaViaFragment");
    assertTrue(StartApp.visibleTexts(stops.requireView()).contains("All stops of this load are done."));
  }
}
