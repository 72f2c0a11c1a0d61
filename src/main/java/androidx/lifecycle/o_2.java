package androidx.lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProducerScope;

// Stands in for the producer block of LiveData.asFlow() (FlowLiveDataConversions$asFlow$1): run in
// a callback/channel flow, it sends each value of the LiveData into the producer scope while the
// flow is collected (hands on to FlowLiveDataConversions.asFlow).
public final class o_2<T> implements Function2<ProducerScope<? super T>, Continuation<? super Unit>, Object> {
    private final LiveData<T> source;

    public o_2(LiveData<T> source, Continuation<?> completion) {
        this.source = source;
    }

    @Override
    public Object invoke(ProducerScope<? super T> scope, Continuation<? super Unit> continuation) {
        return FlowLiveDataConversions.asFlow(source).collect(scope::send, continuation);
    }
}
