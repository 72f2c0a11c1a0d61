package io.valretec.testapp.ui.main.home.dashboard

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

// Body of the coroutine launched by DashboardViewModel.signOut
internal suspend fun DashboardViewModel.performSignOut() {
    state.value = DashboardState.Loading

    // Steps run in order; any failure propagates, and Completed is never set.
    navigator.signOut()
    FirebaseInstallations.getInstance().delete().await()
    FirebaseMessaging.getInstance().deleteToken().await()

    state.value = DashboardState.Completed
}

/**
 * Signs the driver out in the view model's scope; a failure reaches exceptionHandler, which
 * publishes it as a Failure state.
 */
fun DashboardViewModel.signOut() {
    viewModelScope.launch(exceptionHandler) { performSignOut() }
}
