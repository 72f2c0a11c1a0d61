/*
 * Walks one document through the upload source taken from the application's AppComponent.
 * requestUpload creates the document and returns an id and a pre-signed URL; the upload file API
 * puts bytes at that URL; requestUploadUrl renews it; and deleteDocs removes it. After each step
 * the test finds the document by id in the server's "documents" list to check its status, file
 * name and stored bytes. Every call runs synchronously through blockingGet or blockingAwait, so
 * each step sees the server state the previous step left.
 */
package document.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import apiserver.ApiServer;
import app.di3.AppComponent;
import io.tortavio.resources.documents.DocumentRequestBody;
import io.tortavio.update_doc.data.model.DocumentsDelete;
import io.valretec.core.data.remote.body.DocumentBody;
import io.valretec.core.data.remote.response.RequestUploadData;
import io.valretec.prodapp.ServerConfig;
import io.valretec.testapp.MVVMApplication;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.SignedIn;

/**
 * A document's upload through the graph's upload calls: requestUpload creates the document on the
 * server and answers an upload URL on the upload host; the file put there is stored with the
 * document; a retry answers a new URL for it; deleting it removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentUploadRepositoryTest {
  private ApiServer server;

  @Before
  public void setUp() throws Exception {
    server = ApiServer.start(0);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @SuppressWarnings("unchecked")
  private Map<String, Object> document(int id) {
    for (Map<String, Object> d : (List<Map<String, Object>>) server.state().get("documents")) {
      if (((Number) d.get("id")).intValue() == id) return d;
    }
    return null;
  }

  @Test
  public void requestedUploadStoresTheFileAndDeleteRemovesIt() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The number is passed here without a leading "+".
    SignedIn.as(app, server, "15551230001");
    AppComponent graph = ((MVVMApplication) app).getComponent().appGraph;
    DocumentUploadSource uploads = graph.getUploadRepositoryProvider().get();

    RequestUploadData answer = uploads.reqUploadDocsRequest(new DocumentRequestBody(null, "scan-107.pdf",
        "-88.1", "41.9", false, "Signed at the dock", null, "LD-107", "BOL-107",
        "2026-12-18 10:00:00", "-06:00")).blockingGet().getData();
    int id = answer.getIdDocument();
    // A newly requested document waits for its file; its status becomes "Pending" only once bytes
    // are put.
    assertEquals("Waiting", document(id).get("status"));
    assertEquals(107L, document(id).get("loadId"));
    assertTrue(answer.getPreSignedUrl().startsWith(ServerConfig.getUploadUrl()));

    byte[] bytes = "%PDF-1.4 scanned bill of lading".getBytes(StandardCharsets.UTF_8);
    // The upload API is given the pre-signed URL with the upload host prefix stripped, leaving
    // only the part after that host.
    graph.getUploadFileApiProvider().get()
        .uploadFile(answer.getPreSignedUrl().replace(ServerConfig.getUploadUrl(), ""), RequestBody.create(bytes))
        .blockingAwait();
    assertArrayEquals(bytes, server.file(id));
    assertEquals("Pending", document(id).get("status"));
    assertNotNull(document(id).get("uploadTime"));

    // A retry answers a new URL and drops the stored file until the new one is put.
    DocumentBody retry = new DocumentBody();
    retry.setDocumentId(id);
    retry.setFileOriginalName("scan-107-again.pdf");
    RequestUploadData again = uploads.requestUploadUrl(retry).blockingGet().getData();
    // The retry keeps the same document id and replaces only its URL and file name.
    assertEquals(id, (int) again.getIdDocument());
    assertNotEquals(answer.getPreSignedUrl(), again.getPreSignedUrl());
    assertEquals("scan-107-again.pdf", document(id).get("fileName"));
    assertNull(server.file(id));

    // The id is sent as a string.
    DocumentsDelete deleted = uploads.deleteDocs(String.valueOf(id)).blockingGet();
    assertTrue(deleted.getSuccess());
    assertNull(document(id));
  }
}
