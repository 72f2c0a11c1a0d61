package io.valretec.testapp.ui.main.loaddetails;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import apiserver.ApiServer;
import io.valretec.prodapp.R;
import io.valretec.testapp.ui.main.MainActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.OpenLoad;
import start.StartApp;

/** J18: a load's details (header, truck, trailer, note, stops) and its documents with the load sheet. */
@RunWith(RobolectricTestRunner.class)
public class LoadDetailsFragmentTest {
  private ApiServer server;

  @Before
  public void startServer() throws Exception {
    server = ApiServer.start(0);
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void showsTheLoadItsStopsAndItsDocumentsWithTheLoadSheet() throws Exception {
    MainActivity activity = OpenLoad.open(server, "15551230001", 2, "LD-113");
    Fragment details = activity.getSupportFragmentManager().findFragmentByTag("LoadDetailsFragment");
    List<String> texts = StartApp.visibleTexts(details.requireView());
    assertTrue(texts.toString(), texts.containsAll(List.of("Load# LD-113", "TR-14", "TL-9",
        "Load sheet signed at the dock.", "Toledo Cold Storage", "1 Maritime Plaza, Toledo, OH")));
    assertTrue(OpenLoad.page(details, R.id.tab_details, 1).contains("Load Sheet"));
  }
}
