package io.valretec.testapp.ui.speedwarning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import apiserver.ApiServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.Driving;

/** J8: a fix at or over the server's speed limit (with a precise speed) opens the speed warning. */
@RunWith(RobolectricTestRunner.class)
public class SpeedWarningActivityTest {
  private ApiServer server;

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void overSpeedOpensTheWarning() throws Exception {
    server = ApiServer.start(0);
    Application app = RuntimeEnvironment.getApplication();
    Driving.start(app, server, "+15551230001");
    Driving.fix(29.76, -95.37, 20f);

    Intent next = shadowOf(app).getNextStartedActivity();
    while (next != null && !SpeedWarningActivity.class.getName().equals(next.getComponent().getClassName())) {
      next = shadowOf(app).getNextStartedActivity();
    }
    assertEquals(SpeedWarningActivity.class.getName(), next.getComponent().getClassName());
  }
}
