package crop;

import crop.handlers.CropState;

/** Creates the crop screen's state; each get() gives a new one. */
public final class CropStateFactory implements gj.a_2<CropState> {

    @Override
    public CropState get() {
        return new CropState();
    }

    public static final class InstanceHolder {
        public static final CropStateFactory INSTANCE = new CropStateFactory();
    }
}
