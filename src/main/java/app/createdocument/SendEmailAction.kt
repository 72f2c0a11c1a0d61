/*
 * Sends the document through a mail app. It builds the subject from the document, takes the body
 * from the note field, and attaches the generated file when one exists. After sending it returns
 * the document, or it shows a no-mail-account dialog if the app cannot be started.
 */
package app.createdocument

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import io.valretec.core.data.model.document.Document
import io.valretec.prodapp.R
import io.valretec.testapp.ui.create_document.CreateDocumentActivity

class SendEmailAction(
    private val activity: CreateDocumentActivity,
    private val document: Document
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel

        // Parts that are null are skipped. For example, loadNumber 1024, stopName "Dock A",
        // documentName "Invoice" and documentNumber 7 give "Load# 1024 - Dock A - Invoice #7".
        val documentName = with(document) {
            val builder = StringBuilder("")
            loadNumber?.let { builder.append("Load# $it - ") }
            stopName?.let { builder.append("$it - ") }
            builder.append(this.documentName)
            documentNumber?.let { builder.append(" #$it") }

            builder.toString()
        }

        val comment = activity.binding.edtDocumentNote.text
        // A blank or missing note falls back to the default body string resource; otherwise the
        // note is trimmed. A fixed signature line is appended below it after a blank line.
        val emailBody = if (comment.isNullOrBlank()) {
            activity.getString(R.string.email_body)
        } else {
            comment.toString().trim()
        }


        val uri: Uri? =
            viewModel.generatedFile?.let {
                // The authority must match the FileProvider declared for this package, or
                // getUriForFile throws. With no generatedFile the uri is null and nothing is
                // attached.
                val authority = "${activity.applicationContext.packageName}.fileprovider"
                FileProvider.getUriForFile(activity, authority, it)
            }

        val intent = Intent().apply {
            // Restricting the intent to one package means startActivity throws when that app is
            // not installed, which leads to the failure branch below.
            setPackage("com.google.android.gm")
            action = Intent.ACTION_SEND
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, emptyArray<String>())
            putExtra(Intent.EXTRA_SUBJECT, documentName)

            putExtra(Intent.EXTRA_TEXT, "$emailBody\n\nSent with Acme Fleet.")

            putExtra(Intent.EXTRA_STREAM, uri)
        }

        // On success the document is returned as soon as the mail app starts. On failure the
        // dialog's action returns the same document.
        runCatching {
            activity.startActivity(intent)
        }.onSuccess {
            activity.returnResult(document)
        }.onFailure {
            activity.showDialog(
                activity.getString(R.string.title_no_mail_account),
                activity.getString(R.string.message_no_email_account),
                RetryDocumentAction(activity, document)
            )
        }
    }
}
