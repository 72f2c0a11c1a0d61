/*
 * Shows a centered, non-cancelable dialog inflated from dialog_invalid_code, holding a message and
 * two buttons. Tapping a button calls the matching listener, if one is set, and then dismisses the
 * dialog. Callers set tryAgainListener and resendListener as plain properties, and binding exists
 * only after onCreate has run.
 */
package ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import databinding.FragmentNoteBinding

import androidx.viewbinding.ViewBindings

import io.valretec.prodapp.R

class InvalidCodeDialog(context: Context) : AlertDialog(context) {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentNoteBinding

    interface TryAgainListener {
        fun onTryAgainClicked()
    }

    interface ResendListener {
        fun onResendClicked()
    }


    /**
     * Both listeners may stay null; a click then just dismisses the dialog.
     */
    var tryAgainListener: TryAgainListener? = null
    var resendListener: ResendListener? = null


    companion object {
        const val DEFAULT_STATE = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = LayoutInflater.from(context)
        val root = layoutInflater.inflate(R.layout.dialog_invalid_code, null, false)
        // Each required child is looked up by id, and a missing one throws NullPointerException
        // naming the resource.
        val btnResendCode = ViewBindings.findChildViewById(root, R.id.btn_resend_code) as AppCompatButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.btn_resend_code),
            )
        val btnTryAgain = ViewBindings.findChildViewById(root, R.id.btn_try_again) as AppCompatButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.btn_try_again),
            )
        val tvMessage = ViewBindings.findChildViewById(root, R.id.tv_message) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tv_message),
            )
        // The root is cast to ConstraintLayout, so a layout with another root type throws
        // ClassCastException here.
        binding = FragmentNoteBinding(root as ConstraintLayout, btnResendCode, btnTryAgain, tvMessage)

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.let {
            val params = it.attributes
            params?.gravity = Gravity.CENTER
            it.attributes = params
        }
        // Back presses and outside taps do not close the dialog, so the user leaves through one of
        // the two buttons.
        this.setCancelable(false)

        binding.btnResendCode.setOnClickListener {
            resendListener?.onResendClicked()
            dismiss()
        }

        binding.btnTryAgain.setOnClickListener {
            tryAgainListener?.onTryAgainClicked()
            dismiss()
        }
        setContentView(binding.root)
    }
}
