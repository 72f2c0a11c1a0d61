/*
 * Suspendable check on a stop: true only when a stop is present, its state is anything but
 * TRIP_BE_GOING, and disp is true.
 */
package activestop.coroutines

import app.model.stop.ActiveStop
import app.model.stop.TripPhase
import io.valretec.testapp.ui.main.home.activestop.ActiveStopViewModel

class ActiveTripCheck(
    private val viewModel: ActiveStopViewModel
) : suspend (ActiveStop?, Boolean) -> Boolean {

    override suspend operator fun invoke(stop: ActiveStop?, disp: Boolean): Boolean {
        if(stop != null && stop.state != TripPhase.TRIP_BE_GOING && disp) return true
        return false
    }

}
