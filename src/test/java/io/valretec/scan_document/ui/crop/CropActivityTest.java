/*
 * Opens CropActivity in edit mode with a Page whose original and enhanced files are small
 * generated JPEGs and whose quadrangle covers the whole image. It checks that the preview shows
 * the image and quadrangle. It then checks that continuing logs a LicenseException from
 * cropDocument without closing the screen, and that restart cancels and leaves the original file
 * on disk.
 */
package io.valretec.scan_document.ui.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import com.zalmerex.core.Quadrangle;
import io.valretec.scan_document.data.model.Page;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import start.StartApp;

/**
 * The crop screen, opened from the editor with a page, shows the page and its quadrangle;
 * cropping is an SDK operation, so it ends in the licence refusal, and restart gives the page back
 * untouched.
 */
@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

  @Test
  public void showsThePageAndTheCropEndsInTheLicenceRefusal() throws Exception {
    File dir = RuntimeEnvironment.getApplication().getFilesDir();
    Page page = new Page(jpeg(new File(dir, "page.jpg")));
    // The enhanced image's file is written too, so both files the page points to hold a decodable
    // JPEG.
    jpeg(page.getImageEnhanced().getFile());
    page.setQuadrangle(Quadrangle.createFullQuadrangle());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
        .putExtra("PAGE", page)
        .putExtra("IS_EDIT", true);
    CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    StartApp.settle(500);

    assertNotNull(activity.binding.prevImage.getDrawable());
    // The quadrangles are compared through their text form.
    assertEquals(page.getQuadrangle().toString(), activity.binding.prevImage.getQuad().toString());

    activity.binding.continueAction.performClick();
    StartApp.settle(1000);
    // The crop failure is seen only in the AppLog tag, and the screen stays open afterwards.
    assertTrue(ShadowLog.getLogsForTag("AppLog").stream()
        .anyMatch(log -> log.msg.startsWith("cropDocument: error: com.zalmerex.core.LicenseException")));
    assertFalse(activity.isFinishing());

    activity.binding.restart.performClick();
    assertTrue(activity.isFinishing());
    // Restart returns RESULT_CANCELED, and the page's original image is not deleted.
    assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    assertTrue(page.getImageOriginal().getFile().exists());
  }

  /**
   * Writes a 40 by 60 bitmap as a quality-90 JPEG and returns the same File, so the call can be
   * nested inside the Page constructor; the stream is closed by try-with-resources.
   */
  private static File jpeg(File file) throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    return file;
  }
}
