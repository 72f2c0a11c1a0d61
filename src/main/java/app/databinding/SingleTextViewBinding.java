package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Base for a layout with one TextView; passes 0 as the local field count.
 */
public abstract class SingleTextViewBinding extends m3.d_2 {

    public static final int DEFAULT_VALUE;

    // bindings
    @NonNull
    public final TextView textView;

    static {
        DEFAULT_VALUE = 0;
    }

    public SingleTextViewBinding(Object bindingComponent, @NonNull View root, @NonNull TextView textView) {
        super(root, 0, bindingComponent);
        this.textView = textView;
    }
}
