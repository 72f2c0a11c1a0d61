package hk;

// Stands in for kotlinx.coroutines.flow.StateFlowKt (a = MutableStateFlow(value)).
public final class j1_2 {
    private j1_2() {
    }

    public static <T> i1_2<T> a(T value) {
        return new i1_2<>(value);
    }
}
