package app.dashboard.listeners

import io.valretec.testapp.ui.main.home.dashboard.DashboardViewModel
import io.valretec.testapp.ui.main.home.dashboard.signOut

// Logout action
class SignOutAction(
    dashboardViewModel: DashboardViewModel
) : () -> Unit {

    // The bound receiver of this reference to DashboardViewModel.signOut.
    private val receiver: Any = dashboardViewModel

    /**
     * The receiver is the view model passed in, so this cast always holds.
     */
    override fun invoke() {
        (receiver as DashboardViewModel).signOut()
    }
}
