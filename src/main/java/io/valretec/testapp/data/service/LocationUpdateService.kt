/*
 * Runs a foreground service that receives periodic location updates and publishes the newest fix
 * through locationFlow, which bound clients reach via LocationBinder.service. onCreate builds the
 * client and callback, onStartCommand registers the callback and promotes the service to
 * foreground, and onDestroy unregisters it. The callback skips a fix that is both near to and soon
 * after the last accepted one; otherwise it publishes the fix and passes it to
 * NonZeroLocationHandler.
 */
package io.valretec.testapp.data.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.os.WorkSource

import androidx.core.app.ServiceCompat

import b8.e_2
import b8.h_2

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

import f8.b_2

import i7.o_2

import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.NonZeroLocationHandler

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import s2.n_2

class LocationUpdateService : Service() {
    /**
     * Returned by onBind; a client in the same process casts it and reads service to call this
     * instance directly.
     */
    inner class LocationBinder : Binder() {
        val serviceLazy = lazy { this@LocationUpdateService }

        /**
         * The running service, through [serviceLazy].
         */
        val service: LocationUpdateService
            get() = serviceLazy.value
    }

    private val binder = LocationBinder()
    /**
     * Set in onCreate, which runs before onStartCommand and onDestroy use them.
     */
    lateinit var client: h_2
    lateinit var callback: b_2
    private val locationState = MutableStateFlow<Location?>(null)
    val locationFlow = locationState.asStateFlow()

    private var lastLocation : Location? = null
    private val minDistanceMeters = 100
    private val minTimeMillis = 1000

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // static read of the location API before the client is created
        f8.c_2.a
        client = h_2(this, null, h_2.k, f7.a_2.c_2.i1, f7.c_2.a_2.c)
        callback = object : b_2() {
            override fun a(locationResult: LocationResult) {
                val previousLocation = lastLocation
                val newLocation = locationResult.locations.lastOrNull()
                if (previousLocation != null && newLocation != null) {
                    val distance = newLocation.distanceTo(previousLocation)
                    val timeDiff = newLocation.time - previousLocation.time

                    // A fix is skipped only when it is under 100 m and under 1000 ms from
                    // lastLocation; for example, 50 m after 800 ms is skipped, while 50 m after 2
                    // s or 150 m after 800 ms is published.
                    val tooClose = distance < minDistanceMeters && timeDiff < minTimeMillis

                    if (tooClose) {
                        return
                    }
                    lastLocation = newLocation
                } else{
                    // With no previous fix the new one is accepted; an empty result keeps the old
                    // lastLocation but still publishes null below.
                    lastLocation = newLocation ?: previousLocation
                }

                val currentLocation = if (locationResult.locations.isEmpty()) null else locationResult.locations[locationResult.locations.size - 1]
                locationState.value = currentLocation
                NonZeroLocationHandler(currentLocation)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val fusedClient = client
        val listener = callback
        // Unregisters the location updates that were requested for the callback
        val listenerType = b_2::class.java.simpleName
        o_2.f("Listener type must not be empty", listenerType)
        fusedClient.b(g7.h_2.a_2(listener, listenerType), 2418).continueWith(e_2.f, b8.c_2.f)
        stopSelf()
    }

    @SuppressLint("VisibleForTests", "InlinedApi")
    override fun onStartCommand(
        intent: Intent, flags: Int, startId: Int
    ): Int {
        // High accuracy updates every 5 seconds
        val request = LocationRequest.Builder(100, 5000L).build()
        try {
            // Updates arrive on the looper of the calling thread, the main thread here; a
            // SecurityException, as from missing location permission, skips foreground promotion
            // and is only logged.
            client.f(request, callback, Looper.myLooper())
            val notification = createNotification()
            // Both typed branches make the same call; below Q, startForeground takes no service
            // type, and 55555 is the notification id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceCompat.startForeground(
                    this,
                    55555,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceCompat.startForeground(
                    this, 55555, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                )
            } else {
                this@LocationUpdateService.startForeground(55555, notification)
            }
        } catch (e: SecurityException) {
            bl.a_2.a.e(e)
        }

        // If the system kills the service, it is not recreated until another start command
        // arrives.
        return START_NOT_STICKY
    }


    fun createNotification(): Notification {
        val contentTitle = this.getString(R.string.app_name)
        val contentText = "$contentTitle is running..."

        // Holds the current epoch millis, used as the notification timestamp.
        val notificationIntent = System.currentTimeMillis()

        val iconResource = R.drawable.ic_logo

        val notificationBuilder = n_2(this, "LOCATION_SERVICE").apply {
            t.icon = iconResource
            f = n_2.b(contentText)
            j = Notification.PRIORITY_HIGH
            t.`when` = notificationIntent
            k = true
            e(null)
            c(Notification.FLAG_ONGOING_EVENT, true)
        }

        return notificationBuilder.a()
    }

}
