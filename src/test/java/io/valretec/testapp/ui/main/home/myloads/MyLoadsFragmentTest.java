package io.valretec.testapp.ui.main.home.myloads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.material.navigation.NavigationBarView;
import io.valretec.prodapp.R;
import io.valretec.testapp.ui.main.MainActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.StartApp;

/** J17: my loads (the Scheduled tab, from the server): scheduled loads listed, completed ones not. */
@RunWith(RobolectricTestRunner.class)
public class MyLoadsFragmentTest {
  @After
  public void stopServer() {
    SignedIn.server.stop();
  }

  private static List<String> texts(MainActivity activity) throws Exception {
    StartApp.settle(2500);
    return StartApp.visibleTexts(activity.getWindow().getDecorView());
  }

  @Test
  public void myLoadsListsTheScheduledLoads() throws Exception {
    MainActivity activity = SignedIn.start("15551230001");
    ((NavigationBarView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.fragment_my_loads);
    List<String> scheduled = texts(activity);
    assertTrue(scheduled.contains("Load# LD-107"));
    assertFalse(scheduled.contains("Load# LD-101"));
  }
}
