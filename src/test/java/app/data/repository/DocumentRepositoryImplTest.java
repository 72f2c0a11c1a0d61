/*
 * Takes the document repository from the view-model component SignedIn gives after signing in. Its
 * suspending reads are driven through runBlocking against a server started for each test. Document
 * lists are compared by number only, and the downloaded file is compared byte for byte with what
 * the server holds for that document id.
 */
package app.data.repository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import apiserver.ApiServer;
import app.document.Details;
import app.document.Document2;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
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
 * A load's and a stop's documents as the graph's document repository reads them, and a document's
 * details whose file is downloaded with the bytes the server holds for it.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentRepositoryImplTest {
  private ApiServer server;
  private DocumentRepositoryImpl repository;

  @Before
  public void setUp() throws Exception {
    server = ApiServer.start(0);
    Application app = RuntimeEnvironment.getApplication();
    SignedIn.as(app, server, "15551230001");
    // Taken from the view-model component rather than built by hand, so the repository is wired as
    // the app wires it.
    repository = SignedIn.viewModelComponent(app).provideDocumentRepository();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * Reduces the documents to their numbers and keeps their order, so the list assertions also
   * check the order the repository returns.
   */
  private static List<String> numbers(List<Document2> documents) {
    List<String> numbers = new ArrayList<>();
    for (Document2 d : documents) numbers.add(d.getNumber());
    return numbers;
  }

  @Test
  public void loadAndStopDocumentsAndADocumentsFile() throws Exception {
    List<Document2> ofLoad = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (s, k) -> repository.loadDocuments(103, k));
    assertEquals(List.of("BOL-103", "POD-103"), numbers(ofLoad));
    List<Document2> ofStop = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (s, k) -> repository.getStopDocuments(1009, k));
    assertEquals(List.of("ST-105"), numbers(ofStop));

    Details details = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (s, k) -> repository.getDocumentDetails(5002, k));
    assertEquals("POD-101", details.getNumber());
    assertEquals("LD-101", details.getLoadNumber());
    // The URL comes from the details just read, so this download depends on getDocumentDetails
    // succeeding first.
    File file = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (s, k) -> repository.getDocumentFile(details.getUrl(), k));
    assertArrayEquals(server.file(5002), Files.readAllBytes(file.toPath()));
  }
}
