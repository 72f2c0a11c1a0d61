package io.valretec.authentication.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.logging.AppLog

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import sms.SmsConsentListener as ConsentListener

/**
 * BroadcastReceiver to wait for SMS messages. This can be registered either
 * in the AndroidManifest or at runtime.  Should filter Intents on
 * SmsRetriever.SMS_RETRIEVED_ACTION.
 */
class SMSBroadcastReceiver : BroadcastReceiver() {

    var consentListener: ConsentListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            // Only SUCCESS is handled; every other status code is dropped without notice.
            when (smsRetrieverStatus.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get consent intent
                    val consentIntent =
                        extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    AppLog.d("dev otp message")
                    // With no listener set, the consent intent is discarded; it is null when the
                    // extra is absent.
                    consentListener?.onConsentIntent(consentIntent)
                }
            }
        }
    }
}
