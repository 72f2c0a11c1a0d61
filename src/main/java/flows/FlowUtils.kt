package flows

import app.ui.util.toFlow
import kotlinx.coroutines.flow.Flow

/**
 * Static access to the push-message flow filter (app.ui.util.toFlow), for callers that reach it
 * by class name.
 */
object FlowUtils {

    /** The flow without the nulls a failed parse leaves. */
    @JvmStatic
    fun <T : Any> toFlow(flow: Flow<T?>): Flow<T> = flow.toFlow()
}
