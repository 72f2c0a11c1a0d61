package scanner;

import io.valretec.scan_document.ui.camera.CameraModeAdapter;

/**
 * Creates the camera screen's mode slider adapter; each get() gives a new adapter.
 */
public final class CameraModeAdapterFactory implements gj.a_2<CameraModeAdapter> {

    @Override
    public CameraModeAdapter get() {
        return new CameraModeAdapter();
    }

    public static final class InstanceHolder {
        public static final CameraModeAdapterFactory INSTANCE = new CameraModeAdapterFactory();
    }
}
