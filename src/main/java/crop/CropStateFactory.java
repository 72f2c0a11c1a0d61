package crop;

import crop.handlers.CropState;
import dagger.internal.Provider;

/** Creates the crop screen's state; each get() gives a new one. */
public final class CropStateFactory implements Provider<CropState> {

    @Override
    public CropState get() {
        return new CropState();
    }

    public static final class InstanceHolder {
        public static final CropStateFactory INSTANCE = new CropStateFactory();
    }
}
