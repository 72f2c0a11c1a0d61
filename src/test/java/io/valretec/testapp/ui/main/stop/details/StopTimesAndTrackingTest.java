/*
 * Opens the stop screen for stop 1013 of load 106 directly, after signing in, going online and
 * setting a device position, then acts on its details tab. Results are checked in the server's
 * stored stop maps, read through serverStop, and in the stop's view model. find walks the view
 * tree to reach the time picker and its OK button inside the picker's sheet. The tests cover an
 * arrival followed by a departure, tracking started after a confirmation, and a departure refused
 * because no arrival was sent.
 */
package io.valretec.testapp.ui.main.stop.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TimePicker;
import androidx.fragment.app.Fragment;
import apiserver.ApiServer;
import app.dialogs.ConfirmDialog;
import app.fragments.FragmentManagersKt;
import app.model.stop.Details;
import io.valretec.prodapp.R;
import io.valretec.testapp.ui.main.MainActivity;
import io.valretec.testapp.ui.main.stop.StopFragment;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import start.Online;
import start.OpenLoad;
import start.SignedIn;
import start.StartApp;

/**
 * The stop screen's details tab, opened as the next-stops list opens it (load 106, stop 1013,
 * pending): the arrival picked on the time picker, sent with the device's position, hands the
 * now active stop to its own screen, where the departure is sent (the server refuses a departure
 * before the arrival); tracking started after the manual-mode confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class StopTimesAndTrackingTest {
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

  /**
   * Shared setup for every test. The position 42.331,-83.046 set here is later checked as the
   * arrival location, and the fragment is added with the same load and stop arguments the
   * next-stops list passes.
   */
  private StopFragment openStop() throws Exception {
    SignedIn.as(RuntimeEnvironment.getApplication(), server, "15551230001");
    Online.wifi(RuntimeEnvironment.getApplication());
    Location fix = new Location("gps");
    fix.setLatitude(42.331);
    fix.setLongitude(-83.046);
    b8.h_2.deliver(fix);
    MainActivity activity = (MainActivity) StartApp.launch(RuntimeEnvironment.getApplication(), 4000);
    StopFragment stop = new StopFragment();
    Bundle args = new Bundle();
    args.putInt("load_id", 106);
    args.putString("load_number", "LD-106");
    args.putInt("stop_id", 1013);
    FragmentManagersKt.showFragment(activity.getSupportFragmentManager(), stop, args, "StopFragment", 32);
    StartApp.settle(3000);
    return stop;
  }

  @SuppressWarnings("unchecked")
  private Map<String, Object> serverStop(int id) {
    for (Object load : (List<Object>) server.state().get("loads")) {
      for (Object stop : (List<Object>) ((Map<String, Object>) load).get("stops")) {
        if (((Number) ((Map<String, Object>) stop).get("id")).intValue() == id) return (Map<String, Object>) stop;
      }
    }
    return null;
  }

  /**
   * A depth-first search that returns the first view of the given type, visiting children in
   * order; when text is given, the match must also show that text. The text check casts to Button,
   * so text is only passed when looking for buttons.
   */
  private static <T extends View> T find(View view, Class<T> type, String text) {
    if (type.isInstance(view) && (text == null || text.equals(((Button) view).getText().toString()))) {
      return type.cast(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type, text);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void arrivalFromTheTimePickerAndDepartureAreSentWithThePosition() throws Exception {
    StopFragment stop = openStop();
    MainActivity activity = (MainActivity) stop.requireActivity();
    stop.getView().findViewById(R.id.btn_edit_arrival).performClick();
    // The details page is the first child page, found under tag f0, and it holds the time picker
    // dialog.
    DetailsFragment details = (DetailsFragment) stop.getChildFragmentManager().findFragmentByTag("f0");
    View sheet = details.getTimePickerDialog().sheet.contentView;
    TimePicker picker = find(sheet, TimePicker.class, null);
    // 11:40 is picked so the stored arrival can be checked for that text.
    picker.setHour(11);
    picker.setMinute(40);
    find(sheet, Button.class, "OK").performClick();
    StartApp.settle(2000);

    Map<String, Object> arrived = serverStop(1013);
    assertTrue(String.valueOf(arrived.get("arrival")), ((String) arrived.get("arrival")).contains("11:40"));
    // The arrival is sent with the position set in openStop.
    assertEquals(42.331, Double.parseDouble(String.valueOf(((Map<String, Object>) arrived.get("arrivalLocation")).get("latitude"))), 1e-6);
    // Read again after the arrival: the server made it the active stop.
    assertEquals("ACTIVE", ((Details) stop.getViewModel().getStopDetailsState().getValue()).getStatus().name());
    // Once the stop is active, StopFragment is gone and the stop opens in a new MainActivity with
    // ActiveStopFragment.
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("StopFragment"));
    MainActivity own = OpenLoad.started();
    Fragment active = own.getSupportFragmentManager().findFragmentByTag("ActiveStopFragment");
    assertEquals(View.VISIBLE, active.requireView().findViewById(R.id.btn_back).getVisibility());
    List<String> texts = StartApp.visibleTexts(active.requireView());
    assertTrue(texts.toString(), texts.containsAll(List.of("T-1013", "Detroit Parts Depot", "Arrived")));

    // Done on the active screen sends the departure, which the server accepts now that an arrival
    // is stored.
    active.requireView().findViewById(R.id.btn_done).performClick();
    StartApp.settle(2000);
    assertNotNull(serverStop(1013).get("departure"));
  }

  @Test
  public void startTrackingAfterTheManualModeConfirmationMakesTheStopActive() throws Exception {
    StopFragment stop = openStop();
    // Starting tracking first shows a confirmation that mentions manual mode, and nothing changes
    // on the server until it is confirmed.
    stop.getView().findViewById(R.id.btn_start_tracking).performClick();
    StartApp.settle(500);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertTrue(StartApp.visibleTexts(dialog.getWindow().getDecorView()).contains("Manual mode"));
    ((ConfirmDialog) dialog).binding.confirmButton.performClick();
    StartApp.settle(2000);

    // Only one stop stays active: 1010, the active stop of LD-105 in the other tests, goes back to
    // pending.
    assertEquals("ACTIVE", serverStop(1013).get("status"));
    assertEquals("PENDING", serverStop(1010).get("status"));
    assertEquals("ACTIVE", ((Details) stop.getViewModel().getStopDetailsState().getValue()).getStatus().name());
  }

  @Test
  public void aDepartureBeforeTheArrivalIsRefusedWithTheServersReason() throws Exception {
    StopFragment stop = openStop();
    // Asking for a departure with no arrival shows the server's refusal in a dialog, and no
    // departure is stored.
    stop.getView().findViewById(R.id.btn_edit_departure).performClick();
    StartApp.settle(2000);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertTrue(StartApp.visibleTexts(dialog.getWindow().getDecorView()).contains("Arrive at the stop first."));
    assertEquals(null, serverStop(1013).get("departure"));
  }
}
