package ij;

import kotlin.collections.IntIterator;

// Stands in for kotlin.collections.IntIterator (a = nextInt).
public abstract class e0_2 extends IntIterator {
    public abstract int a();

    @Override
    public final int nextInt() {
        return a();
    }
}
