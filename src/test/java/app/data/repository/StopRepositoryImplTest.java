/*
 * Signs in the first driver on a server started for each test and takes the stop repository from
 * the view-model component. stopOf105 reaches into the server's raw state for load LD-105, so
 * assertions compare with seed records. active reads the active stop again after each change. The
 * second test depends on order: the arrival is recorded before the departure, after which the
 * active stop moves from 1010 to 1011.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import apiserver.ApiServer;
import app.model.stop.TripPhase;
import app.model.stop.ActiveStop;
import app.model.stop.Details;
import app.model.stop.TaskStatus;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.SignedIn;

/**
 * The active stop and a stop's details as the graph's stop repository reads them, and arriving at
 * and leaving the active stop: the server records both and moves on to the load's next stop.
 */
@RunWith(RobolectricTestRunner.class)
public class StopRepositoryImplTest {
  private ApiServer server;
  private StopRepositoryImpl repository;

  @Before
  public void setUp() throws Exception {
    server = ApiServer.start(0);
    Application app = RuntimeEnvironment.getApplication();
    SignedIn.as(app, server, "15551230001");
    repository = SignedIn.viewModelComponent(app).provideStopRepository();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /** Stop index of load LD-105 (stops 1009, 1010, 1011) in the server's state. */
  @SuppressWarnings("unchecked")
  private Map<String, Object> stopOf105(int index) {
    // LD-105 is found by position 4 in the loads list, not by id, so this depends on the order of
    // the seed data.
    Map<String, Object> load = ((List<Map<String, Object>>) server.state().get("loads")).get(4);
    return ((List<Map<String, Object>>) load.get("stops")).get(index);
  }

  private ActiveStop active() throws InterruptedException {
    // Each call asks the repository again, so the result reflects the server's state at that
    // moment.
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> repository.getActiveStop(k));
  }

  @Test
  public void activeStopAndDetailsComeFromTheServer() throws Exception {
    ActiveStop stop = active();
    // Stop 1009 is already complete, so the second stop, 1010, is the active one.
    assertEquals(1010, stop.getId());
    assertEquals("LD-105", stop.getLoadNumber());
    assertEquals(stopOf105(1).get("name"), stop.getName());
    assertEquals(TripPhase.TRIP_BE_GOING, stop.getState());

    Details done = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> repository.getStopDetails(1009, k));
    assertEquals(TaskStatus.COMPLETE, done.getStatus());
    // The arrival is formatted back with the same pattern and US locale, so it can equal the
    // string the server stores.
    assertEquals(stopOf105(0).get("arrival"),
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(done.getArrivalTime().getTime()));
  }

  @Test
  public void arrivalAndDepartureAreRecordedAndTheNextStopBecomesActive() throws Exception {
    // One format both builds the times sent and checks the strings stored, so each time sent is
    // expected back unchanged.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    Date arrival = format.parse("2026-12-16 11:05:00");
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) ->
        repository.updateArrivalTime(1010, arrival, 41.9, -88.1, k));
    assertEquals("2026-12-16 11:05:00", stopOf105(1).get("arrival"));
    // Only the presence of an arrival state is checked, not its value.
    assertNotNull(stopOf105(1).get("arrivalState"));
    // After arrival, the active stop is still 1010, but its phase moves to arrived.
    assertEquals(TripPhase.TRIP_ARRIVED, active().getState());

    Date departure = format.parse("2026-12-16 11:40:00");
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) ->
        repository.updateDepartureTime(1010, departure, 41.9, -88.1, k));
    assertEquals("COMPLETE", stopOf105(1).get("status"));
    assertEquals("2026-12-16 11:40:00", stopOf105(1).get("departure"));
    // Departure completes stop 1010, so the load's next stop, 1011, becomes the active one.
    assertEquals(1011, active().getId());
  }
}
