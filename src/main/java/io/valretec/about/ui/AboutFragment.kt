/*
 * Shows an about screen: when its view is created, the fragment binds the required child views
 * into a TatFragmentBinding, fills in the app's version name and makes each legal-document card
 * open a web page. The binding lives in a nullable field that is set in onViewCreated and cleared
 * in onDestroyView, so it is usable only between those two callbacks. Card clicks all go through
 * openUrl, which hands the address to whatever activity handles a view intent.
 */
package io.valretec.about.ui

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.core.impl.h1_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import app.listeners.ClickHandler
import bindings.TatFragmentBinding

import holders.CardHolder
import holders.MaskHolder

import io.valretec.prodapp.R

import views.ViewFinder

class AboutFragment : Fragment(R.layout.fragment_about) {

    /**
     * Non-null only between onViewCreated and onDestroyView; reading it outside that window yields
     * null.
     */
    var binding: TatFragmentBinding? = null

    companion object {
        /**
         * Passed as the flags argument to getPackageInfo, so no optional package details are
         * requested.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * The system picks the app that resolves the ACTION_VIEW intent for the parsed URI.
     */
    fun openUrl(url: String) {
        val intentBrowser = Intent(Intent.ACTION_VIEW)
        intentBrowser.data = Uri.parse(url)
        startActivity(intentBrowser)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so clearing the field releases the destroyed view
        // hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Look up every required child view; the first one missing aborts binding.
        binding = run {
            // missingId is advanced before each lookup, so a null result leaves it naming exactly
            // that view; for example, without the privacy card it holds R.id.card_privacy_policy
            // when the throw is reached.
            var missingId = R.id.btn_back
            val btnBack = ViewFinder.findChildViewById(R.id.btn_back, view) as AppCompatImageButton?
            if (btnBack != null) {
                missingId = R.id.card_end_user_license_agreement
                val eulaCard = ViewFinder.findChildViewById(R.id.card_end_user_license_agreement, view)
                if (eulaCard != null) {
                    val endUserLicenseAgreement = CardHolder(eulaCard as CardView)
                    missingId = R.id.card_privacy_policy
                    val privacyCard = ViewFinder.findChildViewById(R.id.card_privacy_policy, view)
                    if (privacyCard != null) {
                        val privacyPolicy = h1_2(privacyCard as CardView)
                        missingId = R.id.card_term_of_use
                        val termCard = ViewFinder.findChildViewById(R.id.card_term_of_use, view)
                        if (termCard != null) {
                            val termOfUse = MaskHolder(termCard as CardView, 13)
                            missingId = R.id.guideline
                            // The guideline is only checked for presence and is not passed into
                            // the binding.
                            if (ViewFinder.findChildViewById(R.id.guideline, view) as Guideline? != null) {
                                missingId = R.id.tv_version_name
                                val tvVersionName =
                                    ViewFinder.findChildViewById(R.id.tv_version_name, view) as AppCompatTextView?
                                if (tvVersionName != null) {
                                    // If the root is not a ConstraintLayout, this cast throws even
                                    // when every child was found.
                                    view as ConstraintLayout
                                    return@run TatFragmentBinding(
                                        btnBack,
                                        endUserLicenseAgreement,
                                        privacyPolicy,
                                        termOfUse,
                                        tvVersionName
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the numeric id into its package-qualified resource name for
            // the message.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        // When activity is null, the package name falls back to empty and pInfo to null, so the
        // version label is left blank.
        val packageName = activity?.packageName.orEmpty()
        val pInfo: PackageInfo? =
            activity?.packageManager?.getPackageInfo(packageName, DEFAULT_VALUE)

        requireNotNull(binding).tvVersionName.text = pInfo?.versionName.orEmpty()
        // Each card holder is cast back to its concrete type to reach the CardView that receives
        // the click listener.
        requireNotNull(binding).apply {
            btnBack.setOnClickListener(ClickHandler(this@AboutFragment, 2))

            ((privacyPolicy as h1_2).a as CardView).setOnClickListener {

                openUrl("https://www.company.example/privacy-policy")

            }
            ((termOfUse as MaskHolder).root as CardView).setOnClickListener {
                openUrl("https://www.company.example/terms-of-service")
            }
            ((endUserLicenseAgreement as CardHolder).root as CardView).setOnClickListener {
                openUrl("https://www.company.example/end-user-license")
            }
        }
    }
}
