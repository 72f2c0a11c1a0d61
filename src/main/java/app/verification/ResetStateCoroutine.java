/*
 * Suspend lambda that clears a VerificationViewModel's state by setting mutableState to null. Each
 * launch goes through create, which builds a new instance for the same view model. invoke then
 * runs invokeSuspend with Unit, and because the body never suspends, it completes in one step.
 */
package app.verification;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import uj.p_2;


import io.valretec.authentication.ui.verification.VerificationViewModel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "io.valretec.authentication.ui.verification.VerificationViewModel$resetState$1", f = "VerificationViewModel.kt", l = {}, m = "invokeSuspend")
public final class ResetStateCoroutine extends SuspendLambda implements p_2 {
    public final VerificationViewModel viewModel;

    public ResetStateCoroutine(VerificationViewModel verificationViewModel, Continuation<? super ResetStateCoroutine> continuation) {
        // Arity 2 matches invoke, which takes the scope and the continuation.
        super(2, (Continuation) continuation);
        this.viewModel = verificationViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResetStateCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStateCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before the state is touched.
        ResultKt.throwOnFailure(obj);
        // Clears the verification state
        this.viewModel.mutableState.setValue(null);
        return Unit.INSTANCE;
    }
}
