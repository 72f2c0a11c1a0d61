package g1;

import androidx.compose.ui.graphics.colorspace.TransferParameters;

// Stands in for androidx.compose.ui.graphics.colorspace.TransferParameters (a = gamma, b..g =
// a..f).
public final class o_2 {
    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double e;
    public final double f;
    public final double g;

    public o_2(TransferParameters parameters) {
        this.a = parameters.getGamma();
        this.b = parameters.getA();
        this.c = parameters.getB();
        this.d = parameters.getC();
        this.e = parameters.getD();
        this.f = parameters.getE();
        this.g = parameters.getF();
    }
}
