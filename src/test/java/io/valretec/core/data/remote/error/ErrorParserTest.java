/*
 * Checks how ErrorParser turns a Retrofit HttpException or a plain IOException into an Error,
 * under Robolectric so string resources resolve through a real Application. Each case builds a
 * failure with the http helper, hands it to one shared parser and compares the result with app
 * strings or with the defaults of a newly built Error.
 */
package io.valretec.core.data.remote.error;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import io.valretec.core.data.model.Error;
import io.valretec.prodapp.R;
import java.io.IOException;
import navigation.NavigationSource;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.HttpException;
import retrofit2.Response;

/** The rules that turn the server's and the network's failures into the messages the screens show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorParserTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The navigator's callbacks do nothing, so an error that would open login or the update screen
   * has no side effect here, and only the returned Error is checked.
   */
  private final ErrorParser parser = new ErrorParser(app, new ApiErrorNavigator() {
    @Override public void openLogin(NavigationSource from, String message) {}
    @Override public void openUpdateApp(NavigationSource from, String message) {}
  });

  /**
   * Builds the exception Retrofit raises for a failed response: the code and a JSON-typed body go
   * through Response.error, so the parser reads the body as it would from the network.
   */
  private static HttpException http(int code, String body) {
    return new HttpException(Response.error(code,
        ResponseBody.create(body, MediaType.get("application/json"))));
  }

  @Test
  public void serverCodesMapToTheirMessagesAndOthersKeepTheServerText() {
    // On a 403 with a known code, the message comes from the matching resource and the server's
    // "x" is dropped.
    Error locked = parser.parseError(http(403, "{\"errorCode\":\"USER_ACCOUNT_LOCKED\",\"messages\":\"x\"}"));
    assertEquals("USER_ACCOUNT_LOCKED", locked.getErrorCode());
    assertEquals(app.getString(R.string.error_account_locked), locked.getErrorMessage());

    Error other = parser.parseError(http(400, "{\"errorCode\":\"LOAD_CLOSED\",\"messages\":\"The load is closed\"}"));
    assertEquals("LOAD_CLOSED", other.getErrorCode());
    assertEquals("The load is closed", other.getErrorMessage());

    // When the code is present but "messages" is absent, the code is kept and the message falls
    // back to the connect-to-server text.
    Error bare = parser.parseError(http(400, "{\"errorCode\":\"LOAD_CLOSED\"}"));
    assertEquals("LOAD_CLOSED", bare.getErrorCode());
    assertEquals(app.getString(R.string.error_connect_to_server), bare.getErrorMessage());

    // A body that is not JSON leaves the code at a new Error's default and still gives the
    // connect-to-server message.
    Error unreadable = parser.parseError(http(400, "not json"));
    assertEquals(new Error().getErrorCode(), unreadable.getErrorCode());
    assertEquals(app.getString(R.string.error_connect_to_server), unreadable.getErrorMessage());
  }

  @Test
  public void networkFailuresAreUnableToConnectAndServerFailuresStayEmpty() {
    // An IOException carries no HTTP response and maps to UNABLE_TO_CONNECT.
    Error offline = parser.parseError(new IOException("no route"));
    assertEquals("UNABLE_TO_CONNECT", offline.getErrorCode());

    // A 500 ignores the code and text in its body, so both fields equal those of an empty Error.
    Error server = parser.parseError(http(500, "{\"errorCode\":\"X\",\"messages\":\"y\"}"));
    assertEquals(new Error().getErrorCode(), server.getErrorCode());
    assertEquals(new Error().getErrorMessage(), server.getErrorMessage());
  }
}
