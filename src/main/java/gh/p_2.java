package gh;

import activestop.coroutines.DocumentsUpdater;

import io.valretec.testapp.ui.main.home.activestop.ActiveStopViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stands in for the active-stop view model's document refresh coroutine: a suspend lambda
 * (CoroutineScope receiver) that runs DocumentsUpdater for the view model.
 */
public final class p_2 extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ActiveStopViewModel viewModel;
    private int label;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public p_2(ActiveStopViewModel viewModel, Continuation<? super p_2> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new p_2(viewModel, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((p_2) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (new DocumentsUpdater(viewModel).run(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
