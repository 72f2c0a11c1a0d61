package listener

import app.model.stop.Stop as Stop2
import io.valretec.testapp.ui.main.loaddetails.LoadDetailsFragment
import io.valretec.testapp.ui.main.loaddetails.details.DetailsFragment
import stops.StopAdapter

/**
 * A tap on a stop of the load details list opens that stop's screen, through the load details
 * screen that holds the list.
 */
class StopListener(private val fragment: DetailsFragment) : StopAdapter.StopClickListener {
    override fun onStopClick(stop: Stop2) {
        (fragment.requireParentFragment() as LoadDetailsFragment).showStopFragment(stop.id)
    }
}
