/*
 * Wraps StopFragment.updateStopDetails as a function reference that renders a stop's Details into
 * the fragment's views. Active stops instead set global started state, and other stops get a
 * title, load number and a status label.
 */
package stopdetails

import android.view.View
import com.google.android.gms.internal.measurement.h9_2
import app.model.stop.Details
import app.model.stop.TaskStatus
import io.valretec.prodapp.R
import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.ui.main.MainActivity
import io.valretec.testapp.ui.main.stop.StopFragment
import functions.FunctionReferenceImpl

internal class StopDetailsUpdater(receiver: Any?) : FunctionReferenceImpl(1, receiver, StopFragment::class.java, "updateStopDetails", "updateStopDetails(Lio/valretec/core/domain/data/model/load/stop/Details;)V", 0), Function1<Details?, Unit> {
  public override fun invoke(details: Details?) {
    with(this.receiver as StopFragment) {
      // A null Details returns from invoke at once, leaving the views unchanged.
      with(details ?: return) {
        // An active stop sets the started flag and application state 92 and skips every view
        // update below.
        if (status == TaskStatus.ACTIVE) {
          MainActivity.isStarted = true
          MVVMApplication.setState(92)
        }
        else {
          // With number 3 and a type named PICKUP, the title is "3 - " followed by h9_2.d applied
          // to "pickup"; with no type it is just "3".
          val actionOrStatus = "${number}${if (type == null) "" else " - ${h9_2.d(type!!.name.lowercase())}"}"

          // Comes from the fragment arguments; a missing key or missing arguments set the text to
          // null.
          binding.tvLoadNumber.text = arguments?.getString("load_number")
          binding.tvStopTitle.text = actionOrStatus

          // Only INCOMPLETE and COMPLETE show the status label, each with its own background
          // color.
          if (status == TaskStatus.INCOMPLETE || status == TaskStatus.COMPLETE) {
            binding.tvStatus.setBackgroundResource(
              if (status == TaskStatus.INCOMPLETE) R.color.status_incomplete
              else R.color.status_complete
            )

            binding.tvStatus.visibility = View.VISIBLE

            // The outer check admits only these two statuses, so the else branch is never taken.
            when (status) {
              TaskStatus.COMPLETE -> binding.tvStatus.setText(R.string.label_complete)
              TaskStatus.INCOMPLETE -> binding.tvStatus.setText(R.string.missing_departure_time)

              else -> {}
            }
          }
          else {
            binding.tvStatus.visibility = View.GONE
          }
        }
      }
    }
  }
}
