package nj;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl: the state object of a suspend function. */
public abstract class c_2 extends ContinuationImpl implements lj.d_2<Object> {
    public c_2(lj.d_2<Object> completion) {
        super(completion);
    }
}
