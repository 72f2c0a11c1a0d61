package io.valretec.core.data.local;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.api.DocumentService;
import app.di.AppModule;
import app.modules.DatabaseModule;
import io.valretec.core.data.model.document.DocumentType;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J35: the document types are kept in the app's Room database and read back from there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocumentTypeCacheTest {
  @Test
  public void documentTypesAreStoredAndReplacedByIdInTheDatabase() {
    AppDatabase database = AppModule.provideDatabase(new DatabaseModule(), RuntimeEnvironment.getApplication());
    DocumentService dao = database.getDocumentBodyDao();
    dao.saveDocumentTypes(Arrays.asList(new DocumentType(1, "Bill of lading", true), new DocumentType(2, "Receipt", false)));
    dao.saveDocumentTypes(Arrays.asList(new DocumentType(2, "Fuel receipt", false)));

    List<DocumentType> stored = dao.getDocumentTypes();
    assertEquals(Arrays.asList(new DocumentType(1, "Bill of lading", true), new DocumentType(2, "Fuel receipt", false)), stored);
    database.close();
  }
}
