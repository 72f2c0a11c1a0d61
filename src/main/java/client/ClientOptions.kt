package client

import com.google.android.gms.common.api.GoogleApi

/**
 * The settings a Play services client is built with, under the names the stop screen uses.
 */
class ClientOptions {
    object Settings {
        /** The library's default settings (GoogleApi.Settings.DEFAULT_SETTINGS). */
        @JvmField
        val DEFAULT: GoogleApi.Settings = GoogleApi.Settings.DEFAULT_SETTINGS
    }
}
