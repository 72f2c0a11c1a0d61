/*
 * Holds the nullable value string with a getter, as an abstract binding. ItemTextBinding
 * implements setValue by storing the string and setting the bit that makes O() rewrite the label.
 * DEFAULT_VALUE is the constant 0.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class TextValueBinding extends m3.d_2 {

    public static final int DEFAULT_VALUE;

    // variables
    @Nullable
    protected String value;

    static {
        DEFAULT_VALUE = 0;
    }

    @Nullable
    public String getValue() {
        return value;
    }

    public abstract void setValue(@Nullable String value);

    public TextValueBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
