/*
 * Shows a non-cancelable alert dialog whose confirm button dismisses it. onCreate inflates the
 * layout and checks that both required child views exist. Only then does it build the binding and
 * set the content view. If either view is missing, creation stops with an exception that names the
 * missing resource.
 */
package dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import binding.DialogGetCertificateBinding
import androidx.viewbinding.ViewBindings
import io.valretec.prodapp.R

class CertificateDialog(context: Context) : AlertDialog(context) {
    var listener: Listener? = null

    /**
     * Listener of the dialog.
     */
    interface Listener

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var binding: DialogGetCertificateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val v: View = LayoutInflater.from(context).inflate(
            R.layout.dialog_get_certificate, null, false
        )
        // Tracks which ID to report on failure. It moves on to the next required view only after
        // the previous one is found.
        var missingId = R.id.btn_confirm
        val button = ViewBindings.findChildViewById(v, R.id.btn_confirm) as AppCompatButton?
        if (button != null) {
            missingId = R.id.tv_message
            if (ViewBindings.findChildViewById(v, R.id.tv_message) as AppCompatTextView? != null) {
                binding = DialogGetCertificateBinding(v as LinearLayoutCompat, button)

                // Back presses and outside taps cannot close the dialog, so within this code the
                // confirm button is what dismisses it.
                setCancelable(false)
                window?.setBackgroundDrawableResource(android.R.color.transparent)

                binding.btnConfirm.setOnClickListener { dismiss() }
                setContentView(binding.root)
                return
            }
        }
        // A required child view is missing from the inflated layout
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
