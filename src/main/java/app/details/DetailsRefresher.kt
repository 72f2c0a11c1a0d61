/*
 * Each call asks the wrapped details fragment to show its time picker.
 */
package app.details

import io.valretec.testapp.ui.main.stop.details.DetailsFragment

internal class DetailsRefresher(private val fragment: DetailsFragment) : () -> Unit {

    override fun invoke() {
        fragment.apply {
            showTimePicker()
        }
    }
}
