package io.valretec.testapp.ui.main.home.documents;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import apiserver.ApiServer;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.StartApp;

/** J25: a signed-in driver with documents opens the documents tab: Current, Previous, create. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsFragmentTest {
  private ApiServer server;

  @Before
  public void startServer() throws Exception {
    server = ApiServer.start(0);
    System.setProperty("valretec.api.url", "http://127.0.0.1:" + server.port() + "/");
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void documentsTabShowsCurrentAndPrevious() throws Exception {
    Activity activity = DocumentsSignIn.openDocumentsTab(server);
    List<String> texts = StartApp.visibleTexts(activity.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.containsAll(List.of("Current", "Previous", "Create document")));
  }
}
