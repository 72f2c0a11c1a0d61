/*
 * A one-button message dialog that shows its text through its own data-bound layout. Text set
 * before onCreate is kept in fields, and the setters write to the binding only once it exists. The
 * OK button routes through DialogClickListener case 0, which calls onDismiss with this dialog. The
 * dialog is not cancelable, so closing it rests with that callback.
 */
package app.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.ui.binding.OneButtonDialogBinding
import io.tortavio.resources.R

class MessagesDialog(context: Context) : AlertDialog(context) {

    /**
     * The setters guard this with isInitialized because they can run before onCreate assigns it.
     */
    lateinit var binding: OneButtonDialogBinding

    /**
     * message is shown through the layout's title variable, and title through its body variable.
     */
    var message: String? = null
        set(title) {
            field = title
            if (::binding.isInitialized) binding.title = title
        }
    var title: String? = null
        set(title) {
            field = title
            if (::binding.isInitialized) binding.body = title
        }

    /**
     * Called when OK is tapped. Nothing closes the dialog automatically, so the callback is
     * expected to dismiss it; if it is left null, OK does nothing.
     */
    var onDismiss: ((Dialog) -> Unit)? = null

    /**
     * Sets the heading; null leaves the dialog without one.
     */
    fun setDialogTitle(dialogTitle: String?) {
        title = dialogTitle
    }

    /**
     * Sets the message (the layout's own text, not AlertDialog's).
     */
    override fun setMessage(message: CharSequence?) {
        this.message = message?.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_messages, null, false)
        setContentView(binding.root)
        setCancelable(false)

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val wlp = window?.attributes
        wlp?.gravity = Gravity.CENTER
        window?.attributes = wlp
        with(binding) {
            // The qualifier is needed because, inside with(binding), a bare title would mean the
            // binding's own variable.
            body = this@MessagesDialog.title
            title = message

            okButton.setOnClickListener(DialogClickListener(this@MessagesDialog, 0))
        }
    }
}
