/*
 * Builds an AccountUseCase from the signed-in graph's auth repository and the IO dispatcher. It
 * runs the suspending updateProfile to completion through the update helper and reads the outcome
 * back from the local server's first driver record. Each test starts a fresh server and signs in
 * again with the texted code, so server state does not carry over between tests.
 */
package app.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import apiserver.ApiServer;
import app.errors.NoNetworkError;
import app.errors.ProfileChangedError;
import app.model.Phone;
import com.amazonaws.mobile.client.AWSMobileClient;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import app.errors.TimeoutError;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.SignedIn;

/**
 * The profile update's rules (UpdateProfileBody): a phone number starting with '0' or an e-mail
 * without a dotted domain is refused before anything is sent; a valid profile is sent with its names trimmed; a
 * phone differing from the one first read is sent, then reported as ProfileChangedError.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountUseCaseTest {
  /**
   * The signed-in number, split into dialing code, ISO code and national number. Tests pass it as
   * both the new and the original phone when the number is meant to stay the same.
   */
  private static final Phone PHONE = new Phone("+1", "US", "5551230001");

  private ApiServer server;
  private AccountUseCase useCase;

  @Before
  public void setUp() throws Exception {
    server = ApiServer.start(0);
    System.setProperty("valretec.api.url", "http://127.0.0.1:" + server.port() + "/");
    AWSMobileClient client = AWSMobileClient.getInstance();
    client.signIn("+15551230001", null, new HashMap<>());
    client.confirmSignIn(server.lastSmsCode());
    useCase = new AccountUseCase(SignedIn.viewModelComponent(RuntimeEnvironment.getApplication()).provideAuthRepository(), Dispatchers.getIO());
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * Runs updateProfile with the fixed names " Anna " and "Reyes " and returns whatever it threw,
   * or null on success, so tests can assert on the error type instead of catching it.
   */
  private Throwable update(Phone phone, String email, Phone original) {
    try {
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
          (scope, cont) -> useCase.updateProfile(phone, email, " Anna ", "Reyes ", original, cont));
      return null;
    } catch (Throwable e) {
      return e;
    }
  }

  @SuppressWarnings("unchecked")
  private Map<String, Object> driver() {
    // Only the first driver is read; it is the record these updates land on.
    return ((List<Map<String, Object>>) server.state().get("drivers")).get(0);
  }

  @Test
  public void invalidPhoneOrEmailIsRefusedBeforeSending() {
    Phone zero = new Phone("+1", "US", "0551230001");
    assertTrue(update(zero, "ana@example.com", zero) instanceof NoNetworkError);
    assertTrue(update(PHONE, "ana@example", PHONE) instanceof TimeoutError);
    Throwable both = update(zero, "ana@example", zero);
    assertTrue(both instanceof IllegalArgumentException);
    // The name is still the stored "Ana" and not the "Anna" that every call sends, so none of the
    // three refused updates reached the server.
    assertEquals("Ana", driver().get("firstName"));
  }

  @Test
  public void validProfileIsSentWithNamesTrimmed() {
    assertEquals(null, update(PHONE, "anna@example.com", PHONE));
    assertEquals("Anna", driver().get("firstName"));
    assertEquals("Reyes", driver().get("lastName"));
    assertEquals("anna@example.com", driver().get("email"));
  }

  @Test
  public void changedPhoneIsSentThenReported() {
    Phone other = new Phone("+1", "US", "5551239999");
    // The new number ends in 9999 while the original is PHONE, and the error comes only after the
    // send, as the stored phoneNumber below shows.
    assertTrue(update(other, "ana@example.com", PHONE) instanceof ProfileChangedError);
    assertEquals("5551239999", driver().get("phoneNumber"));
  }
}
