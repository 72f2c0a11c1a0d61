package scanner;

import java.io.File;

import javax.inject.Provider;

import app.scanner.CameraViewModel;

/**
 * Creates the camera screen's view model, which writes its captures into the directory given by
 * documentsDir.
 */
public final class CaptureRequestHolder implements dagger.internal.Provider<CameraViewModel> {
    private final Provider<File> documentsDir;

    public CaptureRequestHolder(Provider<File> documentsDir) {
        this.documentsDir = documentsDir;
    }

    @Override
    public CameraViewModel get() {
        return new CameraViewModel(documentsDir.get());
    }
}
