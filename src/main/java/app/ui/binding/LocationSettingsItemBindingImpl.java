/*
 * Binds a layout of a cover image, a title and a button, none of which receives data. The
 * constructor casts the views, passes the button to SingleButtonBinding, tags the root with this
 * binding and sets one dirty bit. O() clears that bit and P() reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import io.tortavio.resources.R;

public final class LocationSettingsItemBindingImpl extends SingleButtonBinding {
    /**
     * Maps each child view id to its index in the views array. Index 0 is the root RelativeLayout
     * and has no entry.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.ic_cover, 1);
        viewIdToIndex.put(R.id.tv_title, 2);
        viewIdToIndex.put(R.id.btn_open_location_settings, 3);
    }

    /**
     * Reads and writes of this field happen under the object lock. The -1 initializer runs after
     * the superclass constructor returns, and this class's constructor then replaces it with 1.
     */
    public long dirtyFlags = -1;

    public LocationSettingsItemBindingImpl(final m3.b_2 bindingComponent, final View root) {
        this(bindingComponent, root, S(root, 4, viewIdToIndex));
    }

    private LocationSettingsItemBindingImpl(final m3.b_2 bindingComponent, final View root, final Object[] views) {
        super(bindingComponent, root, (AppCompatButton) views[3]);
        // The cover and title views have no bindings; they are only type-checked.
        final AppCompatImageView cover = (AppCompatImageView) views[1];
        final AppCompatTextView title = (AppCompatTextView) views[2];
        ((RelativeLayout) views[0]).setTag(null);

        root.setTag(io.valretec.prodapp.R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 1;
        }
        T();
    }

    @Override
    public final void O() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean P() {
        synchronized (this) {
            // For example, right after construction the value is 1, so this returns true until O()
            // sets it to 0.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
