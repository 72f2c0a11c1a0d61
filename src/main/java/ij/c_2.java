package ij;

import kotlin.collections.AbstractList;

// Stands in for kotlin.collections.AbstractList (a = its companion's checkElementIndex).
public abstract class c_2<E> extends AbstractList<E> {
    protected c_2() {
    }

    public static void a(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
