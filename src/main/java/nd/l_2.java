package nd;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.rajat.pdfviewer.PdfViewerActivity;

/** Stands in for the PDF viewer's "grant" button handler: asks again for the storage permission. */
public final class l_2 implements DialogInterface.OnClickListener {
    private final PdfViewerActivity activity;

    public l_2(PdfViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }
}
