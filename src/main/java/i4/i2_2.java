package i4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.paging.ItemSnapshotList;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for androidx.paging.PagingDataAdapter (y = addLoadStateListener, e() = getItemCount,
 * z = refresh).
 * The field e stands in for its AsyncPagingDataDiffer: f is the flag set while an item is read,
 * h the id of the latest submission, g the presenter (b = getItem, e = the presented pages).
 */
public abstract class i2_2<T, VH extends RecyclerView.ViewHolder> extends PagingDataAdapter<T, VH> {
    public final Differ<T> e = new Differ<>(this);

    public i2_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public final int e() {
        return getItemCount();
    }

    public final void z() {
        refresh();
    }

    public final void y(Function1<? super q_2, Unit> listener) {
        addLoadStateListener(states -> listener.invoke(new q_2(states)));
    }

    public static final class Differ<T> {
        final i2_2<T, ?> adapter;
        public boolean f;
        public final Presenter<T> g;
        public final AtomicInteger h = new AtomicInteger();

        Differ(i2_2<T, ?> adapter) {
            this.adapter = adapter;
            this.g = new Presenter<>(adapter);
        }
    }

    public static final class Presenter<T> {
        private final i2_2<T, ?> adapter;

        Presenter(i2_2<T, ?> adapter) {
            this.adapter = adapter;
        }

        // Reads the item at index; like the library's getItem, this tells paging which item was
        // reached so that it loads more.
        public T b(int index) {
            return adapter.getItem(index);
        }

        // The presented items as one page, with the placeholder counts on either side.
        public Pages getE() {
            ItemSnapshotList<T> snapshot = adapter.snapshot();
            ArrayList<f3_2> pages = new ArrayList<>(
                    Collections.singletonList(new f3_2(snapshot.getItems())));
            return new Pages(pages, snapshot.getPlaceholdersBefore(), snapshot.getPlaceholdersAfter());
        }
    }

    // Stands in for the presenter's page store (a = pages, c = placeholders before, d = after).
    public static final class Pages {
        public final ArrayList<f3_2> a;
        public final int c;
        public final int d;

        Pages(ArrayList<f3_2> a, int c, int d) {
            this.a = a;
            this.c = c;
            this.d = d;
        }
    }
}
