/*
 * On each get, reads the activity from its provider and passes it to the module. The module
 * returns the documents folder under that activity's files directory, creating the folder first if
 * it is absent.
 */
package di.providers;

import android.app.Activity;

import java.io.File;

import javax.inject.Provider;

/** Provides the camera's capture folder (AppModule.provideDocumentsDir). */
public final class DocumentsDirProvider implements dagger.internal.Provider<File> {
    private final AppModule module;
    private final Provider<? extends Activity> activity;

    public DocumentsDirProvider(AppModule module, Provider<? extends Activity> activity) {
        this.module = module;
        this.activity = activity;
    }

    @Override
    public File get() {
        return module.provideDocumentsDir(activity.get());
    }
}
