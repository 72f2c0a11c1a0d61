/*
 * Abstract binding holding one RecyclerView, stored as rcvDocumentTypes; DocumentTypesBindingImpl
 * supplies it from slot 1 of its mapped view array.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.DataBindingUtil;

public abstract class RecyclerBinding extends DataBindingUtil {
    public static final int DEFAULT_INDEX = 0;
    public final RecyclerView rcvDocumentTypes;

    public RecyclerBinding(Object object, View view, RecyclerView recyclerView) {
        super(view, 0, object);
        this.rcvDocumentTypes = recyclerView;
    }
}
