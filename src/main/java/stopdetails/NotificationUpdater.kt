package stopdetails

import io.valretec.testapp.data.model.Message
import io.valretec.testapp.ui.main.stop.StopFragment
import functions.FunctionReferenceImpl

/**
 * A push about the stop on screen (its arrival, departure or the stop itself changed) reads the
 * stop again from the server; pushes about other stops are ignored.
 */
internal class NotificationUpdater(receiver: Any?) : FunctionReferenceImpl(1, receiver, StopFragment::class.java, "updateNotification", "updateNotification(Lio/valretec/testapp/data/model/Message;)V", 0), Function1<Message, Unit> {
  public override fun invoke(message: Message) {
    with(this.receiver as StopFragment) {
      if (message.stopId == viewModel.stopId && message.category in STOP_CATEGORIES) {
        viewModel.getStopDetails(true)
      }
    }
  }

  private companion object {
    val STOP_CATEGORIES = setOf("TRIP_UPDATE_ARRIVAL", "TRIP_UPDATE_DEPARTURE", "UPDATE_TRIP")
  }
}
