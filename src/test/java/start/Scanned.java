package start;

import android.content.Context;
import android.content.Intent;
import io.valretec.testapp.ui.create_document.CreateDocumentActivity;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The scan screen's hand-off: the scanned PDF in the cache and the intent that opens the
 * create-document screen with it and the text read from it.
 */
public final class Scanned {
  private Scanned() {}

  public static Intent pdf(Context app, String name, String text) throws IOException {
    return pdf(app, name, "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII), text);
  }

  public static Intent pdf(Context app, String name, byte[] bytes, String text) throws IOException {
    File pdf = new File(app.getCacheDir(), name);
    Files.write(pdf.toPath(), bytes);
    return new Intent(app, CreateDocumentActivity.class)
        .putExtra("FILE_PATH", pdf.getPath()).putExtra("FILE_CONTENT", text);
  }
}
