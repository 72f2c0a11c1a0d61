/*
 * Renders a load's details into the fragment. The title always shows the load number, while the
 * state badge is visible only for INCOMPLETE or COMPLETE and hidden for every other state. A
 * COMPLETE state also opens the fragment's message dialog unless the fragment was opened with the
 * isCompleted argument set to true.
 */
package app.loaddetails.work

import android.view.View
import app.tasks.status.Details
import app.tasks.status.TaskStatus
import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.loaddetails.LoadDetailsFragment

class UpdateStateAdapter(private val receiver: LoadDetailsFragment) : (Details) -> Unit {
    override fun invoke(details: Details) {
        val number = details.number
        val binding = receiver.binding
        binding.titleView.text = receiver.getString(R.string.title_load_number, number)

        if (details.state == TaskStatus.INCOMPLETE || details.state == TaskStatus.COMPLETE) {
            // Given the check above, the else branch is reached only by COMPLETE.
            val statusTintRef = when (details.state) {
                TaskStatus.INCOMPLETE -> R.color.status_incomplete
                else -> R.color.status_complete
            }
            val label by lazy { details.state.name.lowercase().capitalize() }
            // Missing arguments or a missing key both give false, so each COMPLETE update shows
            // the dialog by default.
            val isCompleted = receiver.arguments?.getBoolean("isCompleted") ?: false

            binding.tvState.setBackgroundResource(statusTintRef)
            // INCOMPLETE leaves the badge text untouched and only sets its background color.
            if (details.state == TaskStatus.COMPLETE) {
                binding.tvState.text = label
            }
            binding.tvState.visibility = View.VISIBLE

            if (details.state == TaskStatus.COMPLETE && !isCompleted) {
                receiver.messageDialog.setDialogTitle(receiver.getString(R.string.title_load_status))
                receiver.messageDialog.setMessage(
                    receiver.getString(R.string.message_load_is_completed, number)
                )
                receiver.messageDialog.show()
            }
        } else {
            binding.tvState.visibility = View.GONE
        }
    }
}
