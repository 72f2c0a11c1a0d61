package androidx.recyclerview.widget;

// Stands in for RecyclerView's LinearSnapHelper (a = attachToRecyclerView).
public class u_2 extends LinearSnapHelper {
    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
