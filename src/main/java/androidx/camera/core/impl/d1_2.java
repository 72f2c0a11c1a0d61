package androidx.camera.core.impl;

import java.util.Map;
import java.util.TreeMap;

// Stands in for CameraX's OptionsBundle (O = from, an immutable copy of the given options).
public class d1_2 extends OptionsBundle {
    d1_2(TreeMap<Config.Option<?>, Map<Config.OptionPriority, Object>> options) {
        super(options);
    }

    public static d1_2 O(b1_2 options) {
        return new d1_2(OptionsBundle.from(options.bundle).mOptions);
    }
}
