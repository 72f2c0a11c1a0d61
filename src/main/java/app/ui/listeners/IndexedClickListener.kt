package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import app.dialogs.ConfirmDialog
import com.zalmerex.core.FilterType
import io.valretec.scan_document.ui.edit.EditActivity
import io.valretec.testapp.ui.main.account.AccountFragment
import io.valretec.testapp.ui.main.account.saveCoroutine
import io.valretec.testapp.ui.main.documentdetails.DocumentDetailsFragment
import io.valretec.testapp.ui.main.home.dashboard.DashboardFragment
import kotlinx.coroutines.launch

/**
 * Dispatches on index, casting target to the type that index expects, so a mismatched pair
 * throws ClassCastException on click. Any index not listed is treated as the dashboard's
 * feedback card.
 */
class IndexedClickListener(
    val target: Any?,
    val index: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            2 -> {
                // The cancel button: the dialog closes before onCancel runs. A null onCancel just
                // closes it.
                val dialog = target as ConfirmDialog
                dialog.dismiss()
                dialog.onCancel?.invoke()
            }
            7 -> {
                // The colour filter button of the edit screen.
                val activity = target as EditActivity
                activity.applyFilter(FilterType.COLOR)
            }
            10 -> {
                // Save: the profile is sent with the number typed into the phone mask. The save
                // runs in the view model's scope with the navigator catching its failures.
                val fragment = target as AccountFragment
                fragment.clearFieldFocus()
                val binding = fragment.requireBinding
                val phoneNumber = binding.edtPhoneNumber.unMasked
                val firstName = binding.edtFirstName.text.toString().trim()
                val lastName = binding.edtLastName.text.toString().trim()
                val email = binding.edtEmail.text.toString().trim()
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(viewModel.navigator) {
                    viewModel.saveCoroutine(phoneNumber, firstName, lastName, email)
                }
            }
            11 -> {
                // Sends the downloaded document through the app the driver picks. Without a file
                // the button is hidden and disabled, so there is nothing to send.
                val fragment = target as DocumentDetailsFragment
                val file = fragment.viewModel.file.value ?: return
                val context = fragment.requireContext()
                // The authority must match the FileProvider declared for this package.
                val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "application/pdf"
                    putExtra(Intent.EXTRA_SUBJECT, file.name)
                    putExtra(Intent.EXTRA_STREAM, uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                fragment.startActivity(Intent.createChooser(intent, null))
            }
            else -> {
                // The feedback card opens the feedback page in whatever app handles VIEW for it.
                val fragment = target as DashboardFragment
                val uri = Uri.parse("https://www.vendor.example/feedback")
                fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }
}
