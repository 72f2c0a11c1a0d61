package io.valretec.tat.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.listeners.ClickHandler
import app.ui.listeners.ActionClickListener
import app.ui.tat.EmailLinkSpan
import dialog.CertificateDialog
import io.valretec.prodapp.R
import views.ViewLookup

/**
 * Truckers Against Trafficking: what the training is, a contact address that opens the email
 * app, the training video and the dialog that tells how to get the certificate. Opened from the
 * dashboard's TAT card over the whole screen.
 */
class TATFragment : Fragment(R.layout.fragment_tat) {

    /**
     * The certificate dialog; built on attach, so it exists whenever the view does.
     */
    lateinit var messageDialog: CertificateDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        messageDialog = CertificateDialog(context)
    }

    override fun onDestroyView() {
        // Closed with the view so its window does not outlive the screen.
        messageDialog.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnBack = ViewLookup.findChildViewById(R.id.btn_back, view) as AppCompatImageButton?
            ?: missingView(R.id.btn_back)
        val tvContact = ViewLookup.findChildViewById(R.id.tv_contact, view) as AppCompatTextView?
            ?: missingView(R.id.tv_contact)
        val btnWatchVideo = ViewLookup.findChildViewById(R.id.btn_watch_video, view) as AppCompatButton?
            ?: missingView(R.id.btn_watch_video)
        val btnGetCertificate = ViewLookup.findChildViewById(R.id.btn_get_certificate, view) as AppCompatButton?
            ?: missingView(R.id.btn_get_certificate)

        btnBack.setOnClickListener(ClickHandler(this, 3))
        btnGetCertificate.setOnClickListener(ActionClickListener(this, 7))
        btnWatchVideo.setOnClickListener {
            // startActivity throws ActivityNotFoundException if no app handles ACTION_VIEW for
            // this URL.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(TRAINING_VIDEO_URL)))
        }

        // Only the address itself is the link; tapping it opens the email app.
        val contact = getString(R.string.tat_contact)
        val email = getString(R.string.tat_contact_email)
        val start = contact.indexOf(email)
        tvContact.text = SpannableString(contact).apply {
            if (start >= 0) {
                setSpan(EmailLinkSpan(this@TATFragment), start, start + email.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        tvContact.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        const val TRAINING_VIDEO_URL =
            "https://education.truckersagainsttrafficking.org/lesson/the-tat-training-video/"
    }
}
