/*
 * Restores driver from the "user" entry of the private "session" preferences at construction;
 * driver stays null when that entry is absent, otherwise the entry is rewritten from driver.
 */
package app.settings

import android.app.Application
import android.content.Context
import dc.i_2
import io.valretec.core.data.model.Driver

class DriverSession(application: Application) {
    var driver: Driver? = null
    init {
        val sharedPrefs = application.getSharedPreferences("session", Context.MODE_PRIVATE)
        val json = sharedPrefs.getString("user", null)
        if(json != null) {
            driver = i_2().b(Driver::class.java, json)
            sharedPrefs.edit().putString("user", i_2().f(driver)).apply()
        }
    }
}
