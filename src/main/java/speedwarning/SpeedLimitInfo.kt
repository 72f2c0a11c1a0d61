package speedwarning

import kotlin.coroutines.Continuation

/**
 * Whether the driver is over the speed limit: true once the speed (km/h) reaches the limit. With
 * no speed yet, or no limit known yet (0), it is false. The arity and completion its caller passes
 * are not used.
 */
class SpeedLimitInfo(arity: Int, completion: Continuation<*>?) : suspend (Float?, Double) -> Boolean {
    override suspend fun invoke(speed: Float?, limit: Double): Boolean =
        speed != null && limit > 0 && speed >= limit
}
