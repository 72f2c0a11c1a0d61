package sms

import android.content.Intent

/**
 * Receives the SMS user consent intent that SMSBroadcastReceiver takes from an SMS_RETRIEVED
 * broadcast; the intent is null when the broadcast carried none.
 */
interface SmsConsentListener {
    fun onConsentIntent(intent: Intent?)
}
