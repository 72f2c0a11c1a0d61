/*
 * A read-only set that keeps first-insertion order: n copies the elements into a LinkedHashSet,
 * wraps it as unmodifiable, and contains, iterator and size all read through to it.
 */
package ia;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

// Stands in for Guava's ImmutableSet (n = of): a read-only set in insertion order.
public final class e_2<E> extends AbstractSet<E> {
    private final Set<E> set;

    private e_2(Set<E> set) {
        this.set = set;
    }

    @SafeVarargs
    public static <E> e_2<E> n(E... elements) {
        // Duplicates collapse to their first position: n(a, b, a) iterates a then b and has size
        // 2.
        return new e_2<>(Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(elements))));
    }

    @Override
    public boolean contains(Object o) {
        return set.contains(o);
    }

    @Override
    public Iterator<E> iterator() {
        return set.iterator();
    }

    @Override
    public int size() {
        return set.size();
    }
}
