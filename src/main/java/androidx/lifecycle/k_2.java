package androidx.lifecycle;

import kotlinx.coroutines.flow.Flow;

// Stands in for lifecycle-livedata's CoroutineLiveData, the LiveData that Flow.asLiveData() returns:
// while it has active observers it follows the flow (hands on to FlowLiveDataConversions.asLiveData).
public class k_2<T> extends m0_2<T> {
    private final LiveData<T> source;
    private final Observer<T> forward = this::setValue;

    public k_2(Flow<? extends T> flow) {
        source = FlowLiveDataConversions.asLiveData(flow);
    }

    @Override
    protected void onActive() {
        source.observeForever(forward);
    }

    @Override
    protected void onInactive() {
        source.removeObserver(forward);
    }
}
