package app.documents;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import apiserver.ApiServer;
import io.valretec.core.data.model.Error;
import io.valretec.core.data.model.document.PreviousDocument;
import io.valretec.prodapp.R;
import io.valretec.testapp.MVVMApplication;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.SignedIn;

/**
 * The previous-documents search of the graph's document store: the server pages and filters the
 * driver's uploaded documents (and requested ones when their status is asked for); and a driver locked on the server after signing in, whose search
 * fails with the error the app's ErrorParser makes of the server's code.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentRepositoryImpl2Test {
  private ApiServer server;
  private Application app;
  private DocumentRepositoryImpl2 repository;

  @Before
  public void setUp() throws Exception {
    server = ApiServer.start(0);
    app = RuntimeEnvironment.getApplication();
    SignedIn.as(app, server, "15551230001");
    repository = ((MVVMApplication) app).getComponent().documentStoreProvider.get();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /** Searches, letting the main thread run until an answer or an error arrives. */
  private Object search(String[] filters, Integer page, Integer pageSize, String text) throws InterruptedException {
    AtomicReference<Object> answer = new AtomicReference<>();
    repository.getDocumentsFiltered(filters, page, pageSize, 0, text, (documents, totalPages) -> {
      List<String> numbers = new ArrayList<>();
      for (PreviousDocument d : documents) numbers.add(d.getDocumentNumber());
      answer.set(List.of(numbers, totalPages));
      return Unit.INSTANCE;
    }, error -> {
      answer.set(error);
      return Unit.INSTANCE;
    });
    for (int i = 0; i < 500 && answer.get() == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    return answer.get();
  }

  @Test
  public void previousDocumentsArePagedAndFilteredByTheServer() throws Exception {
    // Five accepted documents, newest first, two a page.
    assertEquals(List.of(List.of("BOL-103", "POD-102"), 3), search(new String[] {"Success"}, 1, 2, ""));
    assertEquals(List.of(List.of("BOL-101"), 3), search(new String[] {"Success"}, 3, 2, ""));
    assertEquals(List.of(List.of("LR-104"), 1), search(new String[] {"Failed"}, 1, 10, ""));
    assertEquals(List.of(List.of("BOL-103", "BOL-102", "BOL-101"), 1), search(new String[] {}, 1, 10, "bol"));
    // The search screen's statuses take in the requested document, which has no file yet.
    assertEquals(List.of(List.of("POD-103", "POD-102", "POD-101"), 1),
        search(new String[] {"Request", "Failed", "Success", "Archive"}, null, null, "pod"));
  }

  @Test
  @SuppressWarnings("unchecked")
  public void aDriverLockedOnTheServerGetsTheParsedError() throws Exception {
    ((List<Map<String, Object>>) server.state().get("drivers")).get(0).put("locked", true);
    Error error = (Error) search(new String[] {}, 1, 10, "");
    assertEquals("DRIVER_IS_LOCKED", error.getErrorCode());
    assertEquals(app.getString(R.string.error_phone_number_invalid), error.getErrorMessage());
  }
}
