package com.zalmerex.core

import kotlinx.coroutines.delay
import kotlin.math.pow
import kotlin.time.Duration.Companion.seconds

/*
Runs the block up to the given number of times, waiting with an exponential backoff
between attempts as long as the failure is accepted by shouldRetry.
*/

suspend fun <R> retry(
    times: Int = 5,
    shouldRetry: (Throwable) -> Boolean = { e -> true },
    block: suspend () -> Result<R>
): Result<R> {
    repeat(times - 1) { attempt ->

        val result = block()
        val exception = result.exceptionOrNull()
        if (exception != null && shouldRetry(exception)) {
            // With the default five attempts, the waits are 1s, 1.5s, 2.25s, then 3.375s.
            val backoffDuration = 1.seconds * 1.5.pow(attempt)
            delay(backoffDuration)
        } else {
            return result
        }
    }
    // The last attempt's result is returned unchecked, and a times of one or less runs the block
    // just once.
    return block()
}
