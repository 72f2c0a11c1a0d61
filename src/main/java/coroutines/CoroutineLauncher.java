package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Java access to the coroutines library's launch with default arguments.
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /**
     * Launches block in scope. Bit 1 of mask leaves context out (empty context), bit 2 leaves
     * start out (CoroutineStart.DEFAULT), as in the library's own launch$default.
     */
    public static Job launchFrom$default(CoroutineScope scope, CoroutineContext context,
            CoroutineStart start, Function2 block, int mask) {
        CoroutineContext launchContext = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart launchStart = (mask & 2) != 0 ? CoroutineStart.DEFAULT : start;
        return BuildersKt.launch(scope, launchContext, launchStart, block);
    }
}
