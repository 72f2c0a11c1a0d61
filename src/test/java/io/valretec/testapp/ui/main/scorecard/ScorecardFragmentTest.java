/*
 * Launches the signed-in, online app against the local server, opens the scorecard card from the
 * dashboard and compares three shown figures with the server's data.
 */
package io.valretec.testapp.ui.main.scorecard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;
import apiserver.ApiServer;
import io.valretec.prodapp.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.Online;
import start.SignedIn;
import start.StartApp;

/** The dashboard's scorecard card shows the driver's scorecard from the server. */
@RunWith(RobolectricTestRunner.class)
public class ScorecardFragmentTest {
  /**
   * Started before and stopped after each test.
   */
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
  public void scorecardShowsTheServersFigures() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Online.wifi(app);
    SignedIn.as(app, server, "+15551230001");
    Activity home = StartApp.launch(app, 4000);
    // The scorecard opens in the same activity, so its views are found from home.
    home.findViewById(R.id.card_scorecard).performClick();
    StartApp.settle(2500);
    // Driver 1 in the stub data: 11 completed stops, 10 on time; 7 uploaded documents, 5 accepted.
    assertEquals("11", ((TextView) home.findViewById(R.id.tv_total_stops)).getText().toString());
    // 10 of 11 stops on time is 90.9%, shown rounded as 91%.
    assertEquals("91%", ((TextView) home.findViewById(R.id.tv_on_time_performance)).getText().toString());
    // 5 of 7 documents accepted is 71.4%, shown as 71%.
    assertEquals("71%", ((TextView) home.findViewById(R.id.tv_document_acceptance)).getText().toString());
  }
}
