package scanner;

import io.valretec.scan_document.ui.camera.CameraModeAdapter;
import dagger.internal.Provider;

/**
 * Creates the camera screen's mode slider adapter; each get() gives a new adapter.
 */
public final class CameraModeAdapterFactory implements Provider<CameraModeAdapter> {

    @Override
    public CameraModeAdapter get() {
        return new CameraModeAdapter();
    }

    public static final class InstanceHolder {
        public static final CameraModeAdapterFactory INSTANCE = new CameraModeAdapterFactory();
    }
}
