/*
 * Starts a fresh ApiServer for each test, signs in a driver with SignedIn and launches the app
 * through StartApp. It then opens the TAT card on the dashboard. On the training screen it follows
 * the contact link, the video button and the certificate dialog. Finally the back button returns
 * it to the dashboard.
 */
package io.valretec.tat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import apiserver.ApiServer;
import dialog.CertificateDialog;
import io.valretec.prodapp.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import start.SignedIn;
import start.StartApp;

/**
 * The dashboard's TAT card opens the training screen: its contact address opens the email
 * app, the video opens its page, and the certificate dialog shows until confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class TATFragmentTest {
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
  public void trainingContactVideoAndCertificate() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    // Sign-in runs before launch, so the app starts signed in with this phone number.
    SignedIn.as(app, server, "+15551230001");
    Activity activity = StartApp.launch(app, 4000);
    activity.findViewById(R.id.card_tat).performClick();
    StartApp.settle(500);

    TextView contact = activity.findViewById(R.id.tv_contact);
    // The contact text holds exactly one ClickableSpan; clicking it directly starts the email
    // intent that is checked next.
    ClickableSpan[] links = ((Spanned) contact.getText()).getSpans(0, contact.length(), ClickableSpan.class);
    assertEquals(1, links.length);
    links[0].onClick(contact);
    Intent email = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, email.getAction());
    // The intent is SENDTO with a mailto: URI built from the tat_contact_email string.
    assertEquals("mailto:" + activity.getString(R.string.tat_contact_email), email.getDataString());

    activity.findViewById(R.id.btn_watch_video).performClick();
    // The video button starts an activity whose data is TRAINING_VIDEO_URL.
    assertEquals(TATFragment.TRAINING_VIDEO_URL, shadowOf(activity).getNextStartedActivity().getDataString());

    activity.findViewById(R.id.btn_get_certificate).performClick();
    // The short settle lets the certificate dialog show before it is fetched as the latest dialog.
    StartApp.settle(200);
    Dialog certificate = ShadowDialog.getLatestDialog();
    assertTrue(certificate instanceof CertificateDialog);
    assertTrue(certificate.isShowing());
    certificate.findViewById(R.id.btn_confirm).performClick();
    // Confirming closes the certificate dialog.
    assertFalse(certificate.isShowing());

    activity.findViewById(R.id.btn_back).performClick();
    StartApp.settle(500);
    // After back, the TAT card is visible again and tv_contact is no longer in the view hierarchy,
    // so findViewById returns null.
    assertTrue(activity.findViewById(R.id.card_tat).isShown());
    assertEquals(null, activity.findViewById(R.id.tv_contact));
  }
}
