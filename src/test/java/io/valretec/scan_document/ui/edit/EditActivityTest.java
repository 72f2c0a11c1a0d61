/*
 * Gives EditActivity two pages, each with a generated original and enhanced JPEG, and checks that
 * it opens on the second. Rotate and filter fail with a LicenseException and the loading dialog
 * closes afterwards. Deleting removes pages one at a time, in the view model and on disk. After
 * the last delete, the screen returns RESULT_OK with an empty LIST_PAGES.
 */
package io.valretec.scan_document.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import io.valretec.scan_document.data.model.Page;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import start.StartApp;

/**
 * The editor opens on the last of its pages; rotating and filtering are SDK operations and end
 * in the licence refusal; deleting works without the SDK, and deleting the last page hands back
 * the empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

  @Test
  public void showsPagesRefusesSdkOperationsAndDeletes() throws Exception {
    ArrayList<Page> pages = new ArrayList<>();
    // The file names differ, so each page has its own files and deleting one page cannot remove
    // the other's.
    for (String name : new String[] {"one.jpg", "two.jpg"}) {
      Page page = new Page(jpeg(new File(RuntimeEnvironment.getApplication().getFilesDir(), name)));
      jpeg(page.getImageEnhanced().getFile());
      pages.add(page);
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
        .putParcelableArrayListExtra("LIST_PAGES", pages);
    EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    StartApp.settle(500);
    assertEquals(2, activity.getPageAdapter().getItemCount());
    // With two pages, the counter reads 2, the last page's one-based position.
    assertEquals("2", activity.binding.tvPage.getText().toString());

    // The binding names do not match what each view does on this screen, so the test goes by the
    // behaviour that follows each click.
    activity.binding.cropAction.performClick(); // rotate
    activity.binding.photo.performClick(); // photo filter
    // The longer wait gives both SDK calls time to fail and log before the checks.
    StartApp.settle(1500);
    assertTrue(logged("rotatePage: error: com.zalmerex.core.LicenseException"));
    assertTrue(logged("setPageFilter: error: com.zalmerex.core.LicenseException"));
    // The loading dialog must be closed after both failures, or the screen would stay blocked.
    assertFalse(activity.dialogLoading.isShowing());

    activity.binding.rotateAction.performClick(); // delete the current (last) page
    StartApp.settle(500);
    // pages.get(1) is two.jpg, the page shown; deleting it shrinks the list to one and removes its
    // original file.
    assertEquals(1, activity.viewModel.getPages().size());
    assertFalse(pages.get(1).getImageOriginal().getFile().exists());
    assertEquals("1", activity.binding.tvPage.getText().toString());

    // The second delete removes the only remaining page, so the screen finishes instead of showing
    // an empty editor.
    activity.binding.rotateAction.performClick();
    StartApp.settle(500);
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertTrue(shadowOf(activity).getResultIntent().getParcelableArrayListExtra("LIST_PAGES").isEmpty());
  }

  /**
   * Matches by prefix, so only the operation name and the exception class are fixed.
   */
  private static boolean logged(String prefix) {
    return ShadowLog.getLogsForTag("AppLog").stream().anyMatch(log -> log.msg.startsWith(prefix));
  }

  /**
   * Writes a 40 by 60 JPEG at quality 90 and returns the file for nesting in the Page constructor.
   */
  private static File jpeg(File file) throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    return file;
  }
}
