/*
 * A full-screen, non-cancelable dialog that shows the location request layout over a transparent
 * window with a single action button. onCreate inflates the layout and sizes the window to match
 * its parent in both directions. It then hands the button click to a ClickHandler built from this
 * dialog and index 1.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.listeners.ClickHandler
import app.ui.binding.SingleButtonBinding
import io.tortavio.resources.R

class LocationRequestDialog(context: Context) : Dialog(context, R.style.DialogTheme) {

    /**
     * This is set only in onCreate; reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SingleButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_request_location, null, false)
        setContentView(binding.root)
        setCancelable(false)

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val wlp = window?.attributes
        wlp?.gravity = Gravity.CENTER
        window?.attributes = wlp
        // setLayout runs after setContentView so the window fills the screen instead of wrapping
        // its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        with(binding) {
            actionButton.setOnClickListener(ClickHandler(this@LocationRequestDialog, 1))
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
