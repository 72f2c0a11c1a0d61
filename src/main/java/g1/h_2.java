package g1;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

// Stands in for androidx.compose.ui.graphics.colorspace.DoubleFunction (k = invoke).
public interface h_2 extends DoubleFunction {
    double k(double x);

    @Override
    default double invoke(double x) {
        return k(x);
    }
}
