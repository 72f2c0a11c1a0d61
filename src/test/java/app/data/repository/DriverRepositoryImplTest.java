/*
 * Signs in a driver on a server started for each test and takes the driver repository from the
 * view-model component through provideAuthRepository. That driver's server record is kept in
 * driver, so tests can compare against it or change it. One test reads the profile and two
 * scorecards around a stop completed directly in the server's state. The other marks the driver
 * locked after sign-in and expects the next call to fail as AccountLockedException.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import apiserver.ApiServer;
import app.exceptions.AccountLockedException;
import app.model.Profile;
import app.model.ProfileStatus;
import app.model.Scorecard;
import java.util.List;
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
 * The driver's profile and scorecard as the graph's driver repository reads them from the server,
 * and a driver locked after signing in, whose calls then fail as a locked account.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverRepositoryImplTest {
  private ApiServer server;
  private DriverRepositoryImpl repository;
  private Map<String, Object> driver;

  @Before
  @SuppressWarnings("unchecked")
  public void setUp() throws Exception {
    server = ApiServer.start(0);
    Application app = RuntimeEnvironment.getApplication();
    SignedIn.as(app, server, "15551230002");
    repository = SignedIn.viewModelComponent(app).provideAuthRepository();
    // The tests change this map in place and expect the server's next answers to follow it.
    driver = ((List<Map<String, Object>>) server.state().get("drivers")).get(1);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  @SuppressWarnings("unchecked")
  public void profileAndScorecardComeFromTheServer() throws Exception {
    Profile profile = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> repository.getProfile(k));
    assertEquals("Ben", profile.getFirstName());
    assertEquals("5551230002", profile.getPhone().getNumber());
    assertEquals(ProfileStatus.INDEPENDENT, profile.getStatus());
    // Compared with the record rather than with a literal, so the assertion holds whatever value
    // the seed data holds.
    assertEquals(driver.get("smartEta"), profile.getHasSmartETA());

    // The scorecard is read before and after the change, so the check is a difference of one stop
    // rather than a fixed count.
    Scorecard before = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> repository.getScorecard(k));
    // The driver's active stop 1022 (arrived 08:40, latest later) is completed on the server.
    Map<String, Object> load = ((List<Map<String, Object>>) server.state().get("loads")).get(10);
    ((List<Map<String, Object>>) load.get("stops")).get(0).put("status", "COMPLETE");
    // The load and its stop are picked by position in the server's state (load 10, stop 0), so
    // reordering the seed data changes what this test completes.
    Scorecard after = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> repository.getScorecard(k));
    assertEquals(before.getNumberOfStops() + 1, after.getNumberOfStops());
    assertEquals("100%", after.getOnTimePerformance());
  }

  @Test
  public void aDriverLockedAfterSignInFailsAsLockedAccount() {
    driver.put("locked", true);
    Throwable failure = null;
    // runBlocking rethrows the coroutine's failure here. Catching Throwable keeps whatever type
    // was thrown for the assertion. A call that succeeds leaves failure null, which fails the
    // assertion.
    try {
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> repository.getProfile(k));
    } catch (Throwable e) {
      failure = e;
    }
    // The failure's text is the assertion message, so a wrong exception type shows what was thrown
    // instead.
    assertTrue(String.valueOf(failure), failure instanceof AccountLockedException);
  }
}
