package di.providers;

import android.app.Activity;

import java.io.File;

import app.camera.bridge.ActivityCreatedForwarder;
import app.camera.bridge.Navigator;
import app.listener.ActivityCreatedListener;
import loading.LoadingDialog;

/**
 * The camera screen's module: what its providers build from the activity and the app graph.
 */
public final class AppModule {

    /**
     * The folder the camera writes its captures into: "documents" in the app's files directory,
     * created when missing.
     */
    public File provideDocumentsDir(Activity activity) {
        File dir = new File(activity.getFilesDir(), "documents");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The navigator the camera hands its result to, passing on to the app's global navigator. */
    public Navigator provideNavigator(ActivityCreatedListener globalNavigator) {
        return new ActivityCreatedForwarder(globalNavigator);
    }

    /** The scanner SDK's licence key, as the app graph holds it. */
    public String provideLicenseKey(String key) {
        return key;
    }

    /** The screen's loading dialog; back presses and outside taps do not close it. */
    public LoadingDialog provideLoadingDialog(Activity activity) {
        return new LoadingDialog.LoadingDialogBuilder(activity).setCancelable(false).build();
    }
}
