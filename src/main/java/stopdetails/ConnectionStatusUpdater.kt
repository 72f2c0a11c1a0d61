/*
 * Wraps StopFragment.updateConnectionStatus as a one-argument function reference that shows the
 * no-connection layout while disconnected.
 */
package stopdetails

import android.view.View
import io.valretec.testapp.ui.main.stop.StopFragment
import functions.FunctionReferenceImpl

internal class ConnectionStatusUpdater(receiver: Any?) : FunctionReferenceImpl(1, receiver, StopFragment::class.java, "updateConnectionStatus", "updateConnectionStatus(Z)V", 0), Function1<Boolean, Unit> {
  public override fun invoke(isConnected: Boolean) {
    with(this.receiver as StopFragment) {
      // GONE removes the layout so it takes no space; VISIBLE shows it when isConnected is false.
      binding.layoutNoConnection.root.visibility = if (isConnected) View.GONE else View.VISIBLE
    }
  }
}
