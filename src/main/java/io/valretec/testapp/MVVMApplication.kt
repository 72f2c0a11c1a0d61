package io.valretec.testapp

import android.app.Activity
import android.app.Application
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks3.CallbackEvent
import app.callbacks3.CallbackRegistry
import app.callbacks3.SubscriptionRegistry
import app.di2.AppComponent2
import app.di2.BaseApplication
import app.di3.AppComponent
import app.model.State
import io.valretec.scan_document.injection.component.ScanDocumentComponent
import io.valretec.scan_document.injection.component.ScanDocumentComponentParentProvider
import io.valretec.testapp.data.model.NotificationData

/**
 * The application. Its component graph is built by BaseApplication; the companion holds the
 * app-wide state that screens, services and push messages share.
 */
class MVVMApplication : BaseApplication(), ScanDocumentComponentParentProvider,
    dagger.hilt.internal.GeneratedComponentManager<Any> {

    /** The application component. */
    val component: AppComponent2
        get() = h() as AppComponent2

    override fun generatedComponent(): Any = h()

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(ForegroundTracker())
    }

    override fun provideAppComponent(): AppComponent = component.appGraph

    override fun provideScanDocumentComponent(): ScanDocumentComponent =
        ScanDocumentComponent(component.appGraph)

    /**
     * The app counts as in the foreground while at least one of its activities is started.
     */
    private class ForegroundTracker : ActivityLifecycleCallbacks {
        private var started = 0

        override fun onActivityStarted(activity: Activity) {
            started++
            isForeground = true
        }

        override fun onActivityStopped(activity: Activity) {
            started--
            isForeground = started > 0
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {

        /**
         * Result and action codes passed between screens (e.g. 91, 92, 111, 112, 113, 115); 0 until
         * the first one, so a screen that reloads on a code (load details) also loads when opened.
         */
        val intLiveData = MutableLiveData<Int>(0)

        /**
         * The flag the scanner screens watch to ask for location (the graph's loggedInState): the
         * same value as locationEnabled, which the main screen posts.
         */
        val flagLiveData: MutableLiveData<Boolean>
            get() = locationEnabled

        /** true asks the active-stop screen to refresh. */
        val stateLiveData = MutableLiveData<Boolean>()

        /** The document counter from the last document list: the same value as documentCount. */
        val counterLiveData: MutableLiveData<Int>
            get() = documentCount

        /** Changes of the documents badge count. */
        val badgeCountLiveData = MutableLiveData<Int>()

        val navigationEvent = MutableLiveData<Int>()

        /** The trip state with the stop the driver is at. */
        val tripInfo = MutableLiveData<State>()

        /** Whether GPS or network location is on. */
        val locationEnabled = MutableLiveData<Boolean>()

        /**
         * The number of documents that need the driver (the issue documents, Pending ones aside),
         * shown on the documents badge: set by the documents list and, while another tab is
         * selected, by the main screen (MainViewModel.progressLiveData). 0 hides the badge.
         */
        val documentCount = MutableLiveData(0)

        /** Push messages other than trip updates. */
        val notificationEvent = MutableLiveData<NotificationData>()

        /** Trip-update push messages (arrival, departure). */
        val notificationLiveData = MutableLiveData<NotificationData>()

        val tripNotification = MutableLiveData<NotificationData>()

        /** true asks the loads list to refresh. */
        val refreshLoadsEvent = MutableLiveData<Boolean>()

        /** The last known location, without fixes at 0.0. */
        val currentLocation = MutableLiveData<Location>()

        val locationLiveData: LiveData<Location>
            get() = currentLocation

        /** A Surface.ROTATION_* constant, 0 to 3. */
        val screenRotation = MutableLiveData<Int>()

        /** true after a push message asked the subscribed screens to refresh. */
        val booleanEvent = MutableLiveData<Boolean>()

        /** Error events for the main screen. */
        val callbackRegistry = CallbackRegistry()

        /** Screens to refresh when a push message asks for it. */
        val lifecycleListener = SubscriptionRegistry()

        /** The tag of the screen last shown. */
        var currentTag: String? = null

        var isForeground = false

        /** The stop id of the active stop last loaded. */
        var lastBadgeCount: Int? = null

        fun setState(state: Int) {
            intLiveData.value = state
        }

        fun registerListener(name: String, callback: (CallbackEvent) -> Unit) {
            lifecycleListener.register(name, callback)
        }
    }
}
