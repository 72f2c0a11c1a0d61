package io.valretec.testapp.ui.main.home.activestop

import androidx.annotation.StringRes

/**
 * What the active stop screen's selectedStop holds. Only ActiveStopValue and ResolveStopValue
 * stand for a stop the screen can show; the others leave the no-active-stop overlay up.
 */
sealed interface SelectedStopState

data object ActiveStopValue : SelectedStopState
data object CurrentDocumentValue : SelectedStopState
data object NoDocumentValue : SelectedStopState
data object RestStopValue : SelectedStopState
data object ResolveStopValue : SelectedStopState
data object ShipperValue : SelectedStopState
data object TransferStopValue : SelectedStopState

/**
 * A failure the screen explains in the overlay's label, with the string of [exception].
 */
data class ResolvedException(val exception: Reason) : SelectedStopState {
    class Reason(@StringRes val resId: Int) : Exception()
}
