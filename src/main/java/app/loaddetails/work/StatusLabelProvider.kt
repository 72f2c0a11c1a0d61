/*
 * Builds a label from the state name, e.g. IN_PROGRESS becomes In_progress.
 */
package app.loaddetails.work

import app.tasks.status.Details

class StatusLabelProvider(private val detail: Details) : () -> Any? {
    override fun invoke() = detail.state.name.lowercase().capitalize()
}
