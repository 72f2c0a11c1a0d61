package io.valretec.testapp.ui.speedwarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import apiserver.ApiServer;
import io.valretec.prodapp.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.Driving;
import start.StartApp;

/** A fix at or over the server's speed limit (with a precise speed) opens the speed warning, which closes once under it. */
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

    // It shows the latest fix's speed (20 m/s) and closes once the driver slows down.
    SpeedWarningActivity warning = Robolectric.buildActivity(SpeedWarningActivity.class, next).setup().get();
    StartApp.settle(500);
    assertEquals("72 km/h", ((TextView) warning.findViewById(R.id.tv_speed)).getText().toString());
    Driving.fix(29.76, -95.37, 5f);
    assertTrue(warning.isFinishing());
  }
}
