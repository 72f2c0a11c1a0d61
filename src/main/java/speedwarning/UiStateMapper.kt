package speedwarning

import android.location.Location
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The speed to show for each location: km/h rounded to a whole number, null while there is no
 * location.
 */
class UiStateMapper(
    upstream: Flow<Location?>
) : Flow<Int?> by upstream.map({ location -> location?.let { (it.speed * 3.6f).roundToInt() } })
