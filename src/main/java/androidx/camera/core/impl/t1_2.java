package androidx.camera.core.impl;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.function.Function;

// Stands in for an R8-merged lambda class. Kind 4 is the transport event store's payload reader:
// it joins the "bytes" chunks of a cursor, in row order, into one array. Kind 9 is a callable
// that yields true (Single.fromCallable { true }).
public final class t1_2 implements Callable<Object>, Function<Object, Object> {
    private final int kind;

    public t1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 9) {
            return Boolean.TRUE;
        }
        throw new IllegalStateException("No callable for kind " + kind);
    }

    @Override
    public Object apply(Object input) {
        if (kind != 4) {
            throw new IllegalStateException("No function for kind " + kind);
        }
        Cursor cursor = (Cursor) input;
        ArrayList<byte[]> chunks = new ArrayList<>();
        int totalLength = 0;
        while (cursor.moveToNext()) {
            byte[] chunk = cursor.getBlob(0);
            chunks.add(chunk);
            totalLength += chunk.length;
        }
        byte[] payload = new byte[totalLength];
        int offset = 0;
        for (byte[] chunk : chunks) {
            System.arraycopy(chunk, 0, payload, offset, chunk.length);
            offset += chunk.length;
        }
        return payload;
    }
}
