package i4;

import java.util.List;

// Stands in for androidx.paging.TransformablePage (b = data).
public final class f3_2 {
    public final List<?> b;

    f3_2(List<?> b) {
        this.b = b;
    }
}
