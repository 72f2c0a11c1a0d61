package app.main.callbacks

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import io.valretec.testapp.MVVMApplication

/**
 * Records the tab the home graph moved to, by its label, as the screen last shown.
 */
class CallbackAdapter : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        MVVMApplication.currentTag = destination.label?.toString()
    }
}
