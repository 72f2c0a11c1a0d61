package io.valretec.testapp.ui.main.home.documents.current;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;
import apiserver.ApiServer;
import com.google.android.material.navigation.NavigationBarView;
import io.valretec.prodapp.R;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.SignedIn;
import start.StartApp;

/** J26: the Current page lists the requested and failed documents; a failed one is deleted from its sheet. */
@RunWith(RobolectricTestRunner.class)
public class CurrentDocumentsFragmentTest {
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
  public void failedDocumentIsDeletedFromItsSheet() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    SignedIn.as(app, server, "+15551230001");
    // Android keeps the last connectivity broadcast sticky: the main screen's receiver gets it on registering.
    app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    Activity activity = StartApp.launch(app, 4000);
    ((NavigationBarView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.fragment_documents);
    StartApp.settle(3000);
    View root = activity.getWindow().getDecorView();
    List<String> texts = StartApp.visibleTexts(root);
    assertTrue(texts.toString(), texts.contains("Proof of Delivery #POD-103"));
    assertTrue(texts.toString(), texts.contains("Lumper Receipt #LR-104"));

    View card = find(root, "Lumper Receipt #LR-104");
    while (!card.hasOnClickListeners()) card = (View) card.getParent();
    card.performClick();
    StartApp.settle(1000);
    // The sheet is a dialog window of its own.
    View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    find(sheet, "Delete").performClick();
    StartApp.settle(2000);

    for (Object d : (List<?>) server.state().get("documents")) {
      assertFalse(((Map<?, ?>) d).get("id").toString().equals("5007"));
    }
    assertFalse(StartApp.visibleTexts(root).contains("Lumper Receipt #LR-104"));
  }

  private static TextView find(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        TextView found = find(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
