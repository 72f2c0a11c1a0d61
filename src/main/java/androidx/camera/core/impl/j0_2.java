package androidx.camera.core.impl;

import androidx.camera.core.Logger;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.atomic.AtomicInteger;

// Stands in for CameraX's DeferrableSurface: lock (a), use count (b), closed flag (c), termination
// completer (d) and termination future (e); m and n are the global used and total surface counts.
public class j0_2 {
    public static final AtomicInteger m = new AtomicInteger(0);
    public static final AtomicInteger n = new AtomicInteger(0);

    public final Object a = new Object();
    public int b;
    public boolean c;
    public Object d;
    public final ListenableFuture<Void> e;

    public j0_2() {
        // As in DeferrableSurface: the termination completer is kept, under the lock, in d.
        e = CallbackToFutureAdapter.getFuture(completer -> {
            synchronized (a) {
                d = completer;
            }
            return "DeferrableSurface-termination(" + this + ")";
        });
    }

    public void e(int totalCount, int usedCount, String prefix) {
        Logger.d("DeferrableSurface", prefix + "[total_surfaces=" + totalCount + ", used_surfaces="
                + usedCount + "](" + this + "}");
    }
}
