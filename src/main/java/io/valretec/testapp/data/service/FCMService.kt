/*
 * Handles an incoming push unless canPushNotifications is false. It turns the message extras into
 * a string map, serializes that map as JSON and parses the JSON into Message and NotificationData.
 * Message goes to notificationFlow, and certain keywords trigger the MVVMApplication invalidation
 * callbacks and booleanEvent. NotificationData goes to one of two LiveData fields. Finally it
 * posts a notification that opens SplashActivity with the JSON attached.
 */
package io.valretec.testapp.data.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager

import androidx.collection.ArrayMap
import androidx.core.os.bundleOf

import ub.FirebaseMessagingService

import dc.i_2

import io.valretec.prodapp.R
import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.data.model.Message
import io.valretec.testapp.data.model.NotificationData
import io.valretec.testapp.ui.splash.SplashActivity

import java.util.Calendar

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

import org.json.JSONObject

import s2.n_2

import ub.t_2
import ub.v_2

class FCMService : FirebaseMessagingService() {
    companion object {
        /**
         * When false, d returns before parsing, emitting or posting anything.
         */
        var canPushNotifications = true
        /**
         * Replay is 0, so anything emitted while there is no subscriber is lost; while one
         * buffered value is still unread, a newer tryEmit is dropped instead of suspending.
         */
        val notificationFlow = MutableSharedFlow<Message?>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)
    }

    /**
     * Logs fixed text, so the token itself never reaches the log.
     */
    override fun e(token: String) {
        bl.a_2.a.a("token: [hidden]")
    }

    override fun d(message: v_2) {
        if (!canPushNotifications) {
            bl.a_2.a.a("canPushNotification: false")
            return
        }

        // Builds the data map from the message extras, skipping the transport keys
        if (message.s == null) {
            val dataMap = ArrayMap<String, String>()
            val extras = message.f
            for (key in extras.keySet()) {
                val value = extras.get(key)
                // Only String values are copied; for example, extras {google.x: "a", data:
                // "UPDATE_LOAD", id_load: 5 as Int} give {data: UPDATE_LOAD}.
                if (value is String) {
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && key != "from"
                        && key != "message_type" && key != "collapse_key") {
                        dataMap[key] = value
                    }
                }
            }
            message.s = dataMap
        }

        val json = JSONObject(message.s as Map<*, *>)
        val notificationData = i_2().b(NotificationData::class.java, json.toString()) as NotificationData?

        val optMessage = runCatching {
            i_2().b(Message::class.java, json.toString()) as Message?
        }.getOrNull()

        notificationFlow.tryEmit(optMessage)

        if (message.A == null) {
            val extras = message.f
            if (t_2.k(extras)) {
                message.A = v_2.a_2(t_2(extras))
            }
        }
        bl.a_2.a.a("Notification: ${message.A?.a} \n json: $json")

        try {
            val data = json.toString()
            // The test is a substring match on the whole JSON text, so a keyword in any key or
            // value counts; for example, {"data":"REMOVE_LOAD"} runs every callback with null and
            // posts true once, because break stops at the first match.
            val invalidateDataKeys= arrayOf("INCOMPLETE_DOCUMENT","REQUEST_DOCUMENT","COMPLETE_DOCUMENT","NEW_SCHEDULE_LOAD","REMOVE_LOAD","UPDATE_LOAD")
            for (key in invalidateDataKeys) {
                if (data.contains(key)){
                    MVVMApplication.lifecycleListener.callbacks.forEach { (_, value) ->
                        value.invoke(null)
                    }

                    MVVMApplication.booleanEvent.postValue(true)
                    break
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (notificationData == null) {
            bl.a_2.a.a("Can't parse notification data")
        } else {
            // Only the two trip-update values go to notificationLiveData; any other data,
            // including null, goes to notificationEvent.
            if (notificationData.data in arrayOf("TRIP_UPDATE_ARRIVAL", "TRIP_UPDATE_DEPARTURE")) {
                MVVMApplication.notificationLiveData.postValue(notificationData)
            } else {
                MVVMApplication.notificationEvent.postValue(notificationData)
            }
        }

        if (message.A == null) {
            val extras = message.f
            if (t_2.k(extras)) {
                message.A = v_2.a_2(t_2(extras))
            }
        }
        val messageBody = message.A?.a

        val intent = Intent(this, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtras(bundleOf("notification_data" to json.toString()))

        val notificationManager = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Epoch millis narrowed to Int, used as both the notification id and the PendingIntent
        // request code.
        val notificationId = Calendar.getInstance().time.time.toInt()

        // A distinct request code keeps FLAG_UPDATE_CURRENT from rewriting the intent extras of an
        // earlier notification; Android 12 and later require a mutability flag such as
        // FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val id =  getString(R.string.app_name)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = n_2(this, "NOTIFICATION").apply {
            t.icon = R.drawable.ic_logo
            e = n_2.b(id)
            f = n_2.b(messageBody)
            g = pendingIntent
            n = Notification.CATEGORY_PROMO
            j = Notification.PRIORITY_HIGH
            e(defaultSoundUri)
            t.vibrate = longArrayOf(1000, 1000, 1000, 1000, 1000)
            t.defaults = Notification.DEFAULT_VIBRATE
            c(Notification.FLAG_AUTO_CANCEL, true)
        }

        notificationManager.notify(notificationId, notificationBuilder.a())
    }


}
