/*
 * Four states the dashboard renders; only Failure carries data, a possibly null throwable.
 */
package io.valretec.testapp.ui.main.home.dashboard

sealed interface DashboardState {
    data object Idle : DashboardState
    data object Loading : DashboardState
    data object Completed : DashboardState
    data class Failure(val throwable: Throwable?) : DashboardState
}
