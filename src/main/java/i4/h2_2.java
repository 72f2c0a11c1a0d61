package i4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stands in for the listener PagingDataAdapter.withLoadStateFooter adds: the footer shows the
// append state.
public final class h2_2 implements Function1<q_2, Unit> {
    private final m0_2<?> footer;

    public h2_2(m0_2<?> footer) {
        this.footer = footer;
    }

    @Override
    public Unit invoke(q_2 loadStates) {
        footer.setLoadState(loadStates.states.getAppend());
        return Unit.INSTANCE;
    }
}
