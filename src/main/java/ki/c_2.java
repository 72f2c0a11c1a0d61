package ki;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

// Stands in for kotlinx.coroutines.flow.FlowKt (d = asStateFlow).
public final class c_2 {
    private c_2() {
    }

    public static <T> StateFlow<T> d(MutableStateFlow<T> flow) {
        return FlowKt.asStateFlow(flow);
    }
}
