/*
 * Launches a coroutine in scope with block, after swapping in library defaults for the arguments
 * whose mask bits are set.
 */
package ek;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// Stands in for kotlinx.coroutines.BuildersKt.launch with default arguments (mask bit 1: context,
// bit 2: start).
public final class f_2 {
    private f_2() {
    }

    public static Job d(
            CoroutineScope scope,
            CoroutineContext context,
            CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block,
            int mask) {
        // The two checks are independent. Mask 3 replaces both arguments, mask 2 keeps the given
        // context but starts with DEFAULT, and mask 0 passes both through.
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }
}
