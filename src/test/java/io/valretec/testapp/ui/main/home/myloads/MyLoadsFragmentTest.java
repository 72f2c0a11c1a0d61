package io.valretec.testapp.ui.main.home.myloads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.material.navigation.NavigationBarView;
import io.valretec.prodapp.R;
import io.valretec.testapp.ui.main.MainActivity;
import java.util.List;
import apiserver.ApiServer;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import start.SignedIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.StartApp;

/** J17: my loads (the Scheduled tab, from the server): scheduled loads listed, completed ones not. */
@RunWith(RobolectricTestRunner.class)
public class MyLoadsFragmentTest {
  private ApiServer server;

  @Before
  public void startServer() throws Exception {
    server = ApiServer.start(0);
  }

  @After
  public void stopServer() {
    server.stop();
  }

  private static List<String> texts(MainActivity activity) throws Exception {
    StartApp.settle(2500);
    return StartApp.visibleTexts(activity.getWindow().getDecorView());
  }

  @Test
  public void myLoadsListsTheScheduledLoads() throws Exception {
    SignedIn.as(RuntimeEnvironment.getApplication(), server, "15551230001");
    MainActivity activity = (MainActivity) StartApp.launch(RuntimeEnvironment.getApplication(), 4000);
    ((NavigationBarView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.fragment_my_loads);
    List<String> scheduled = texts(activity);
    assertTrue(scheduled.contains("Load# LD-107"));
    assertFalse(scheduled.contains("Load# LD-101"));
  }
}
