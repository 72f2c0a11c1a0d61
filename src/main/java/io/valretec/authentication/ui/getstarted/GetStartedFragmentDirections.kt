package io.valretec.authentication.ui.getstarted

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.valretec.prodapp.R

/**
 * The actions of GetStartedFragment in graph_authentication (what Safe Args would generate).
 */
class GetStartedFragmentDirections private constructor() {
    companion object {
        fun gotoOtp(): NavDirections = ActionOnlyNavDirections(R.id.goto_otp)
    }
}
