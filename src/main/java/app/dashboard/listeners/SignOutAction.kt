package app.dashboard.listeners

import io.valretec.testapp.ui.main.home.dashboard.DashboardViewModel
import io.valretec.testapp.ui.main.home.dashboard.signOut
import kotlin.jvm.internal.FunctionReference

// Logout action
class SignOutAction(
    dashboardViewModel: DashboardViewModel
) : FunctionReference(0, dashboardViewModel, DashboardViewModel::class.java, "signOut",
    "signOut()V", 0), () -> Unit {

    /**
     * The receiver is the view model passed in, so this cast always holds.
     */
    override fun invoke() {
        (receiver as DashboardViewModel).signOut()
    }
}
