package androidx.recyclerview.widget;

// Stands in for RecyclerView's DiffUtil; e_2 for DiffUtil.ItemCallback (a = areContentsTheSame,
// b = areItemsTheSame), usable wherever the library takes an ItemCallback.
public final class o_2 {
    private o_2() {
    }

    public abstract static class e_2<T> extends DiffUtil.ItemCallback<T> {
        public abstract boolean a(T oldItem, T newItem);

        public abstract boolean b(T oldItem, T newItem);

        @Override
        public final boolean areItemsTheSame(T oldItem, T newItem) {
            return b(oldItem, newItem);
        }

        @Override
        public final boolean areContentsTheSame(T oldItem, T newItem) {
            return a(oldItem, newItem);
        }
    }
}
