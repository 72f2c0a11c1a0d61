/*
 * Forwards login and update-app navigation to an ActivityCreatedListener, passing the host taken
 * from the HostProvider along with the message text.
 */
package io.valretec.core.data.remote.error

import app.listener.ActivityCreatedListener
import td.HostProvider

class ApiErrorNavigatorImpl(private val navigator: ActivityCreatedListener) : ApiErrorNavigator {
    override fun openLogin(hostProvider: HostProvider, messages: String) {
        navigator.openLogin(hostProvider.host, messages)
    }

    override fun openUpdateApp(hostProvider: HostProvider, messages: String) {
        navigator.openUpdateApp(hostProvider.host, messages)
    }
}
