package i4;

import java.util.List;

import androidx.paging.ItemSnapshotList;

// Stands in for androidx.paging.ItemSnapshotList (u0 = items, the loaded items without
// placeholders).
public final class i0_2<T> {
    public final List<T> u0;

    public i0_2(int placeholdersBefore, int placeholdersAfter, List<? extends T> items) {
        this.u0 = new ItemSnapshotList<T>(placeholdersBefore, placeholdersAfter, items).getItems();
    }
}
