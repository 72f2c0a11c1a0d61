package io.valretec.testapp.ui.main.home.activestop

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentManager
import app.databinding.FragmentActiveStopBinding
import app.model.stop.ActiveStop
import io.valretec.testapp.data.model.Message

/**
 * The active stop screen's view updates, called from its observers.
 */
object MD {

    /** Push categories that change or remove the stop on screen. */
    private val STOP_CATEGORIES = setOf("TRIP_UPDATE_ARRIVAL", "TRIP_UPDATE_DEPARTURE", "UPDATE_TRIP", "REMOVED_TRIP")

    /** Shows the stop's load number, stop number and name in the header. */
    fun updateStopView(binding: FragmentActiveStopBinding, stop: ActiveStop) {
        binding.tvLoadNumber.text = stop.loadNumber
        binding.tvNumber.text = stop.number
        binding.tvTitle.text = stop.name
    }

    /** The no-internet layout shows only while not connected. */
    fun updateConnectivity(binding: FragmentActiveStopBinding, isConnected: Boolean) {
        binding.layoutNoInternetConnection.root.visibility = if (isConnected) View.GONE else View.VISIBLE
    }

    /**
     * A push that changes the stop closes the cancel-document dialog, which was about the stop as
     * it was; the reload itself comes through MVVMApplication.stateLiveData.
     */
    fun parseMessage(message: Message, fragmentManager: FragmentManager) {
        if (message.category in STOP_CATEGORIES) {
            DialogFragmentHelper.dismiss(fragmentManager, CancelDocumentDialog.TAG)
        }
    }

    /** Code 91 (the load was removed) closes the screen; other codes are left to other screens. */
    fun exitOnResult(activity: Activity?, result: Int?) {
        if (result == 91) {
            activity?.finish()
        }
    }

    /** Reloads the active stop and goes back to the first tab. */
    fun refreshActiveStopData(viewModel: ActiveStopViewModel, binding: FragmentActiveStopBinding) {
        viewModel.refresh()
        binding.pager.currentItem = ActiveStopFragment.defaultIndex
    }
}
