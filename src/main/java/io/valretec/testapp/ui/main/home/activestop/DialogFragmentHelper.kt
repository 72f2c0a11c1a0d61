package io.valretec.testapp.ui.main.home.activestop

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

object DialogFragmentHelper {
    /**
     * Closes the dialog fragment added under [tag], if there is one.
     */
    fun dismiss(fragmentManager: FragmentManager, tag: String) {
        (fragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dismiss()
    }
}
