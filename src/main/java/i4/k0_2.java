package i4;

import androidx.paging.LoadState;

// Stands in for androidx.paging.LoadState (a = endOfPaginationReached; a_2 = Error with b = error,
// b_2 = Loading, c_2 = NotLoading), read from the library's value.
public abstract class k0_2 {
    public final boolean a;

    k0_2(boolean a) {
        this.a = a;
    }

    static k0_2 from(LoadState state) {
        if (state instanceof LoadState.Loading) {
            return new b_2();
        }
        if (state instanceof LoadState.Error) {
            return new a_2(((LoadState.Error) state).getError());
        }
        return new c_2(state.getEndOfPaginationReached());
    }

    public static final class a_2 extends k0_2 {
        public final Throwable b;

        a_2(Throwable b) {
            super(false);
            this.b = b;
        }
    }

    public static final class b_2 extends k0_2 {
        b_2() {
            super(false);
        }
    }

    public static final class c_2 extends k0_2 {
        c_2(boolean endOfPaginationReached) {
            super(endOfPaginationReached);
        }
    }
}
