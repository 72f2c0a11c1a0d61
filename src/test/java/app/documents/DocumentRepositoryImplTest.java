/*
 * Signs in on a server started for each test and uses the app component's document lookup, whose
 * calls answer through callbacks rather than coroutines. await idles Robolectric's main looper
 * until a callback fills an AtomicReference, so results posted to the main thread get delivered.
 * The test reads a load's details, then asks whether the load can complete before and after one of
 * its documents is marked failed on the server.
 */
package app.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import apiserver.ApiServer;
import app.di2.AppComponent2;
import io.valretec.core.data.model.LoadDetail;
import io.valretec.core.data.remote.response.LoadCanCompleteData;
import io.valretec.testapp.MVVMApplication;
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
 * A load's details and whether it can complete, as the graph's document lookup reads them (the
 * answer follows the load's documents on the server).
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentRepositoryImplTest {
  private ApiServer server;
  private AppComponent2 component;

  @Before
  public void setUp() throws Exception {
    server = ApiServer.start(0);
    Application app = RuntimeEnvironment.getApplication();
    SignedIn.as(app, server, "15551230001");
    component = ((MVVMApplication) app).getComponent();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /** Lets the main thread run until the answer arrives. */
  private static <T> T await(AtomicReference<T> answer) throws InterruptedException {
    // Runs up to 500 rounds of 20 ms, about ten seconds. idle runs what is queued on the main
    // looper, and the sleep gives background work time to post its result. A timeout returns null
    // instead of throwing.
    for (int i = 0; i < 500 && answer.get() == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    return answer.get();
  }

  @SuppressWarnings("unchecked")
  private Map<String, Object> document(int id) {
    // Returns null for an unknown id, so a wrong id surfaces at the caller as a
    // NullPointerException.
    for (Map<String, Object> d : (List<Map<String, Object>>) server.state().get("documents")) {
      if (((Number) d.get("id")).intValue() == id) return d;
    }
    return null;
  }

  private boolean canComplete(DocumentRepositoryImpl lookup, int loadId) throws InterruptedException {
    AtomicReference<LoadCanCompleteData> answer = new AtomicReference<>();
    // Only a success callback is given. If no answer arrives, await returns null and
    // getCanComplete throws a NullPointerException.
    lookup.getDocumentTypes(loadId, data -> {
      answer.set(data);
      return Unit.INSTANCE;
    }, null);
    return await(answer).getCanComplete();
  }

  @Test
  public void loadDetailsAndCanCompleteFollowTheServer() throws Exception {
    DocumentRepositoryImpl lookup = component.documentLookupProvider.get();
    AtomicReference<LoadDetail> detail = new AtomicReference<>();
    lookup.loadDetails(103, d -> {
      detail.set(d);
      return Unit.INSTANCE;
    }, e -> Unit.INSTANCE);
    assertEquals("LD-103", await(detail).getLoadNumber());
    assertEquals("BOL-103", detail.get().getBillOfLading());
    assertEquals(2, detail.get().getStops().size());

    assertTrue(canComplete(lookup, 103)); // only its requested proof of delivery, the one sent next, is missing
    // Changing document 5005's status in the server's state is enough to change the next answer,
    // because the lookup is asked again.
    document(5005).put("status", "Failed");
    assertFalse(canComplete(lookup, 103)); // its bill of lading is missing too
  }
}
