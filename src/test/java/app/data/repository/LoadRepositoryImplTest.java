/*
 * Signs in the first driver on a server started for each test and takes the load repository from
 * the view-model component. Tabs are read the way the my-loads screen pages them, through a
 * LoadPagingSource built by LoadRequestFactory. The load and stop helpers look up the server's raw
 * records, so assertions compare with seed data rather than with copied literals. One test reads
 * the lists, details and stops; the other activates a scheduled load and checks the stop and load
 * statuses on the server.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.paging.PagingSource;
import apiserver.ApiServer;
import app.model.stop.Stop;
import app.paging.LoadPagingSource;
import app.tasks.status.Details;
import app.tasks.status.ScheduleStatus;
import app.tasks.status.TaskStatus;
import data.load.LoadRemoteModel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.StateFlow;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.SignedIn;

/**
 * The my-loads tabs (each status's loads, a search, the incomplete count), a load's details and
 * its stops as the graph's load repository reads them, and a scheduled load's first stop made the
 * active one on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadRepositoryImplTest {
  private ApiServer server;
  private LoadRepositoryImpl repository;

  @Before
  public void setUp() throws Exception {
    server = ApiServer.start(0);
    Application app = RuntimeEnvironment.getApplication();
    SignedIn.as(app, server, "15551230001");
    repository = SignedIn.viewModelComponent(app).provideLoadRepository();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * Finds a load by its id rather than by position. An id the server lacks fails the test with
   * that id as the message.
   */
  @SuppressWarnings("unchecked")
  private Map<String, Object> load(int id) {
    for (Map<String, Object> load : (List<Map<String, Object>>) server.state().get("loads")) {
      if (((Number) load.get("id")).intValue() == id) return load;
    }
    throw new AssertionError(id);
  }

  /**
   * Picks a stop by its position in the load's stops list; an index past the end throws
   * IndexOutOfBoundsException.
   */
  @SuppressWarnings("unchecked")
  private static Map<String, Object> stop(Map<String, Object> load, int index) {
    return ((List<Map<String, Object>>) load.get("stops")).get(index);
  }

  /** The first page of a my-loads tab, as StatusQuery's paging source loads it. */
  private List<String> tab(ScheduleStatus status, String search) throws InterruptedException {
    // invoke builds a fresh paging source for this search text and status, as a new my-loads query
    // would.
    LoadPagingSource source = new LoadRequestFactory(repository, search, status).invoke();
    Object page = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (s, k) -> source.load(new PagingSource.LoadParams.Refresh<>(null, 10, false), k));
    List<String> numbers = new ArrayList<>();
    // The cast expects a Page; an error result would throw ClassCastException here and fail the
    // test.
    for (Object load : ((PagingSource.LoadResult.Page<?, ?>) page).getData()) {
      numbers.add(((LoadRemoteModel) load).getLoadNumber());
    }
    return numbers;
  }

  @Test
  @SuppressWarnings("unchecked")
  public void loadListsDetailsAndStopsComeFromTheServer() throws Exception {
    assertEquals(List.of("LD-108", "LD-107", "LD-105", "LD-106"), tab(ScheduleStatus.SCHEDULED, ""));
    assertEquals(List.of("LD-104", "LD-103"), tab(ScheduleStatus.INCOMPLETE, ""));
    // The search text "101" narrows the complete tab to a single load.
    assertEquals(List.of("LD-101"), tab(ScheduleStatus.COMPLETE, "101"));
    // Read after the tabs above and expected to equal the two loads the incomplete tab listed.
    assertEquals(2, (int) ((StateFlow<Integer>) repository.getLoadDao().getIncompleteLoadsCount()).getValue());

    // getStop takes a load id, 104, and returns that load's details together with its two stops.
    Details details = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> repository.getStop(104, k));
    assertEquals("LD-104", details.getNumber());
    assertEquals(load(104).get("trailer"), details.getTrailer());
    assertEquals(TaskStatus.INCOMPLETE, details.getState());
    assertTrue(details.isMissingDocument()); // its lumper receipt failed
    assertEquals(2, details.getStops().size());

    // Stop names are compared in order with the server's records for load 107; its first stop is
    // still pending.
    List<Stop> stops = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> repository.getStopList(107, k));
    assertEquals(stop(load(107), 0).get("name"), stops.get(0).getName());
    assertEquals(stop(load(107), 1).get("name"), stops.get(1).getName());
    assertEquals(app.model.stop.TaskStatus.PENDING, stops.get(0).getStatus());
  }

  @Test
  public void activatingAScheduledLoadActivatesItsFirstStopOnTheServer() throws Exception {
    // Load 107 is a scheduled load, and the assertions read the server's state directly rather
    // than through the repository.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> repository.updateActiveStop(107, k));
    assertEquals("ACTIVE", stop(load(107), 0).get("status"));
    assertEquals("ACTIVE", load(107).get("status"));
    // Checks that the stop active before, the second stop of load 105, is set back to pending.
    assertEquals("PENDING", stop(load(105), 1).get("status")); // the stop active before
  }
}
