/*
 * Bridges the SDK's callback to a coroutine: a result resumes the suspended caller with Unit,
 * discarding the user state, and an error resumes it by throwing that exception at the suspension
 * point.
 */
package app.callbacks

import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes a suspended AWSMobileClient.initialize call with the SDK's answer.
 */
class ContinuationCallback(
    private val continuation: CancellableContinuation<Unit>,
) : Callback<UserStateDetails> {

    override fun onResult(result: UserStateDetails?) {
        continuation.resume(Unit)
    }

    override fun onError(e: Exception) {
        continuation.resumeWithException(e)
    }
}
