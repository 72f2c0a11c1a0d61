package speedwarning

import android.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The speed of each location in km/h (the location's m/s times 3.6); null while there is no
 * location.
 */
class SpeedWarningSource(
    upstream: Flow<Location?>
) : Flow<Float?> by upstream.map({ location -> location?.let { it.speed * 3.6f } })
