package io.valretec.testapp.ui.main.next_stops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import apiserver.ApiServer;
import app.settings.SettingsManager;
import com.google.android.material.navigation.NavigationBarView;
import io.valretec.prodapp.R;
import io.valretec.testapp.MVVMApplication;
import io.valretec.testapp.ui.create_document.CreateDocumentActivity;
import io.valretec.testapp.ui.main.MainActivity;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.OpenLoad;
import start.Scanned;
import start.SignedIn;
import start.StartApp;

/**
 * J19: a document captured from a load's screen is sent, then the load's next stops are shown;
 * tapping a stop that is not under way opens that stop. J22: tapping the active stop (code 113)
 * closes the next stops and opens the Active stop tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LordaViaFragmentTest {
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
    SignedIn.as(app, server, "15551230001");
    // The driver's Smart ETA as the app's start stored it from the profile (the trip tabs follow it).
    SettingsManager settings = ((MVVMApplication) app).getComponent().sessionSourceProvider.get();
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, k) -> settings.updateStartEta(true, k));
    // The extras LoadDetailsFragment.openCamera gives the camera, which hands them on with the PDF.
    Intent capture = Scanned.pdf(app, "sheet.pdf", "SCALE TICKET")
        .putExtra("NAVIGATION_CAPTURE_DOCS", "NAV_FROM_LOAD_SCREEN")
        .putExtra("load_id", 105)
        .putExtra("load_number", "LD-105");
    CreateDocumentActivity create = Robolectric.buildActivity(CreateDocumentActivity.class, capture).setup().get();
    StartApp.settle(2000);
    create.binding.btnConfirm.performClick();
    StartApp.settle(2000);
    if (create.confirmDialog.isShowing()) create.confirmDialog.binding.cancelButton.performClick();
    StartApp.settle(2000);

    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    StartApp.settle(3000);
    Fragment stops = main.getSupportFragmentManager().findFragmentByTag("LordaViaFragment");
    List<String> texts = StartApp.visibleTexts(stops.requireView());
    assertTrue(texts.toString(), texts.containsAll(List.of("Load# LD-105", "Gary Steel Yard", "Indianapolis Foods")));

    OpenLoad.tap(stops.requireView(), "Gary Steel Yard");
    StartApp.settle(2500);
    Fragment stop = main.getSupportFragmentManager().findFragmentByTag("StopFragment");
    assertEquals(1009, stop.requireArguments().getInt("stop_id"));
    assertTrue(StartApp.visibleTexts(stop.requireView()).contains("T-1009 - Pickup"));

    main.onBackPressed();
    StartApp.settle(1500);
    OpenLoad.tap(stops.requireView(), "Indianapolis Foods");
    StartApp.settle(2500);
    assertNull(main.getSupportFragmentManager().findFragmentByTag("LordaViaFragment"));
    assertEquals(R.id.fragment_active_stop, ((NavigationBarView) main.findViewById(R.id.navigation)).getSelectedItemId());
  }
}
