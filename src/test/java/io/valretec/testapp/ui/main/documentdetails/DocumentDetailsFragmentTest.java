/*
 * Each test starts its own API server and stops it afterwards. The first test puts a note on a
 * server document and signs in online. It goes to the Documents tab and its second page, finds the
 * card by its title, and clicks the nearest clickable ancestor. It then reads
 * DocumentDetailsFragment from the fragment manager by its tag to check texts, the downloaded file
 * and the PDF view, switches to the note tab, and goes back. The second test builds the fragment
 * itself from a load number and file URL and navigates to it. find and findPdf are depth-first
 * searches for views that have no id.
 */
package io.valretec.testapp.ui.main.documentdetails;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import app.navigation.FragmentNavigator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import apiserver.ApiServer;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.rajat.pdfviewer.PdfRendererView;
import io.valretec.prodapp.R;
import java.io.File;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.Online;
import start.SignedIn;
import start.StartApp;

/**
 * A previous document opens its details: title, load and stop, the downloaded PDF shown, the
 * note; leaving the screen removes the downloaded file.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentDetailsFragmentTest {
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
  @SuppressWarnings("unchecked")
  public void previousDocumentShowsItsDetailsPdfAndNote() throws Exception {
    for (Map<String, Object> d : (List<Map<String, Object>>) server.state().get("documents")) {
      // Compared as text, so the match holds whether the id is stored as a number or a string.
      if (d.get("id").toString().equals("5005")) d.put("note", "Signed at the dock.");
    }
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    SignedIn.as(app, server, "+15551230001");
    Online.wifi(app);
    // Android keeps the last connectivity broadcast sticky: the main screen's receiver gets it on registering.
    app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    Activity activity = StartApp.launch(app, 4000);
    ((NavigationBarView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.fragment_documents);
    StartApp.settle(2000);
    ((TabLayout) activity.findViewById(R.id.tab_document_pages)).getTabAt(1).select();
    // The second tab of the documents pages holds the card this test opens.
    StartApp.settle(3000);

    // Found by its visible title; the text view itself has no click listener.
    View card = find(activity.getWindow().getDecorView(), "Bill of Lading #BOL-103");
    while (!card.hasOnClickListeners()) card = (View) card.getParent();
    card.performClick();
    StartApp.settle(4000);

    // Looked up by the tag it was added under.
    DocumentDetailsFragment details = (DocumentDetailsFragment) ((FragmentActivity) activity)
        .getSupportFragmentManager().findFragmentByTag("DocumentDetailsFragment");
    View screen = details.requireView();
    List<String> texts = StartApp.visibleTexts(screen);
    assertTrue(texts.toString(), texts.contains("Bill of Lading #BOL-103"));
    // Only the prefix is fixed, since more text follows the load number on that line.
    assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Load# LD-103 - ")));
    // Holds the reference to the local copy so the test can check after the back press that it was
    // deleted.
    File file = details.getViewModel().getFile().getValue();
    assertNotNull(file);
    // The server's PDF, handed to the viewer (Robolectric has no PDF renderer to draw its page).
    assertTrue(new String(java.nio.file.Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF"));
    assertNotNull(findPdf(screen));

    ((TabLayout) screen.findViewById(R.id.tab)).getTabAt(1).select();
    StartApp.settle(1000);
    assertTrue(StartApp.visibleTexts(screen).contains("Signed at the dock."));

    screen.findViewById(R.id.btn_back).performClick();
    StartApp.settle(1000);
    // The same File is checked after leaving: the screen must have removed it from disk.
    assertFalse(file.exists());
  }

  /** The load details open a load sheet by its file URL and the load number (DocumentClickHandler). */
  @Test
  @SuppressWarnings("unchecked")
  public void loadSheetOpensByItsUrl() throws Exception {
    for (Map<String, Object> d : (List<Map<String, Object>>) server.state().get("documents")) {
      // The document gets the same signature value that the URL below carries.
      if (d.get("id").toString().equals("5005")) d.put("signature", "sheet");
    }
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    SignedIn.as(app, server, "+15551230001");
    Online.wifi(app);
    FragmentActivity activity = (FragmentActivity) StartApp.launch(app, 4000);

    // Created directly, rather than reached through the lists, and given only a load number and a
    // URL as arguments.
    DocumentDetailsFragment sheet = new DocumentDetailsFragment();
    Bundle args = new Bundle();
    args.putString("loadNumber", "LD-103");
    // The URL is built from the port the running server reports.
    args.putString("url", "http://127.0.0.1:" + server.port() + "/files/5005?signature=sheet");
    // Added under the same tag the first test uses to look the fragment up.
    FragmentNavigator.navigate(activity.getSupportFragmentManager(), sheet, args, "DocumentDetailsFragment");
    StartApp.settle(4000);

    List<String> texts = StartApp.visibleTexts(sheet.requireView());
    // Here the load line must match exactly, with nothing following the load number.
    assertTrue(texts.toString(), texts.containsAll(List.of("Load Sheet", "Load# LD-103")));
    File file = sheet.getViewModel().getFile().getValue();
    assertTrue(new String(java.nio.file.Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF"));
  }

  private static PdfRendererView findPdf(View view) {
    // Returns the first PdfRendererView found depth-first, or null when the tree has none.
    if (view instanceof PdfRendererView) return (PdfRendererView) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        PdfRendererView found = findPdf(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  private static TextView find(View view, String text) {
    // contentEquals compares characters against any CharSequence, so the match works even when the
    // view's text is not a String.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        TextView found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
