package i4;

import androidx.paging.CombinedLoadStates;

// Stands in for androidx.paging.CombinedLoadStates (c = append, d = source, whose a is refresh),
// read from the library's value.
public final class q_2 {
    final CombinedLoadStates states;
    public final k0_2 c;
    public final Source d;

    q_2(CombinedLoadStates states) {
        this.states = states;
        this.c = k0_2.from(states.getAppend());
        this.d = new Source(k0_2.from(states.getSource().getRefresh()));
    }

    // Stands in for androidx.paging.LoadStates as CombinedLoadStates.source (a = refresh).
    public static final class Source {
        public final k0_2 a;

        Source(k0_2 a) {
            this.a = a;
        }
    }
}
