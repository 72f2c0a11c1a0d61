package f2;

import androidx.compose.ui.unit.Density;

// Stands in for androidx.compose.ui.unit.DensityImpl (a Density from a density and a font scale).
public final class d_2 implements Density {
    private final float density;
    private final float fontScale;

    public d_2(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }
}
