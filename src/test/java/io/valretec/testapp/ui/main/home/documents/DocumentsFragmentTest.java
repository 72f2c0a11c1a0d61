package io.valretec.testapp.ui.main.home.documents;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import apiserver.ApiServer;
import java.util.List;
import android.Manifest;
import android.app.Application;
import com.google.android.material.navigation.NavigationBarView;
import io.valretec.prodapp.R;
import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import start.SignedIn;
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
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void documentsTabShowsCurrentAndPrevious() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    SignedIn.as(app, server, "+15551230001");
    Activity activity = StartApp.launch(app, 4000);
    ((NavigationBarView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.fragment_documents);
    StartApp.settle(2000);
    List<String> texts = StartApp.visibleTexts(activity.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.containsAll(List.of("Current", "Previous", "Create document")));
  }
}
