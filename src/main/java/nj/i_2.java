/*
 * Lets subclasses implement create against lj.d_2 alone. The Continuation overload that the
 * runtime calls adapts its completion first. It then hands over to the subclass's overload and
 * returns that result unchanged.
 */
package nj;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stands in for kotlin.coroutines.jvm.internal.SuspendLambda. Subclasses build new instances in
 * create(Object, lj.d_2); the coroutine machinery calls create(Object, Continuation), which wraps
 * its completion as an lj.d_2.
 */
public abstract class i_2 extends SuspendLambda implements lj.d_2<Object> {
    public i_2(int arity, lj.d_2<Object> completion) {
        super(arity, completion);
    }

    public abstract lj.d_2<?> create(Object value, lj.d_2<?> completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A completion that already is an lj.d_2 goes through as it is, so adapters are never
        // stacked one inside another.
        lj.d_2<?> wrapped = completion instanceof lj.d_2 ? (lj.d_2<?>) completion : new Completion<>(completion);
        return (Continuation) create(value, wrapped);
    }

    /**
     * Passes context lookups and results straight to the wrapped continuation, so resuming the
     * adapter behaves as resuming the original.
     */
    private static final class Completion<T> implements lj.d_2<T> {
        private final Continuation<T> delegate;

        Completion(Continuation<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
