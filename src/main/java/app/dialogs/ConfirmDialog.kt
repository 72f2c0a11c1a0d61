/*
 * A two-button confirmation dialog that draws its own data-bound layout instead of AlertDialog's
 * built-in views. Text set before the dialog is shown is held in the fields below. onCreate
 * inflates the layout, copies those fields into the binding and wires both buttons. After that,
 * each setter also pushes its new value straight into the binding. The dialog is not cancelable,
 * so back presses and touches outside it do not close it.
 */
package app.dialogs

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.ui.binding.TwoButtonDialogBinding
import app.ui.listeners.DispatchClickListener
import app.ui.listeners.IndexedClickListener
import io.tortavio.resources.R

class ConfirmDialog(context: Context) : AlertDialog(context) {

    /** Null until onCreate inflates the layout, so callers can reach it with ?. before. */
    @JvmField var binding: TwoButtonDialogBinding? = null

    /**
     * message is shown through the layout's title variable, both here and in onCreate, so the two
     * names cross over.
     */
    var message: String? = null
        set(title) {
            field = title
            binding?.title = title
        }
    /**
     * title is shown through the layout's body variable; before onCreate the ?. skips the push and
     * the value waits in the field.
     */
    var title: String? = null
        set(title) {
            field = title
            binding?.body = title
        }
    /**
     * yesText is pushed to the confirm button once the binding exists.
     */
    var yesText: String = context.getString(R.string.yes)
        set(value) {
            field = value
            binding?.confirmButton?.text = value
        }
    var noText: String = context.getString(R.string.no)
        set(value) {
            field = value
            binding?.cancelButton?.text = value
        }

    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    /**
     * Sets the heading; null leaves the dialog without one.
     */
    fun setDialogTitle(dialogTitle: String?) {
        title = dialogTitle
    }

    /**
     * Sets the message shown above the buttons (the layout's own text, not AlertDialog's).
     */
    override fun setMessage(message: CharSequence?) {
        this.message = message?.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated with no parent and not attached, so setContentView below decides
        // how its root sits in the window.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_confirm_new, null, false)
        setContentView(binding!!.root)
        setCancelable(false)

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The attributes are changed and then assigned back, which makes the window apply the
        // centre gravity.
        val wlp = window?.attributes
        wlp?.gravity = Gravity.CENTER
        window?.attributes = wlp
        with(binding!!) {
            // The qualifier is needed because, inside with(binding), a bare title would mean the
            // binding's own variable.
            body = this@ConfirmDialog.title
            title = message
            cancelButton.text = noText
            confirmButton.text = yesText

            // Each button gets a listener built from this dialog and a fixed index: 2 for cancel,
            // 1 for confirm.
            cancelButton.setOnClickListener(IndexedClickListener(this@ConfirmDialog, 2))
            confirmButton.setOnClickListener(DispatchClickListener(this@ConfirmDialog, 1))
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
