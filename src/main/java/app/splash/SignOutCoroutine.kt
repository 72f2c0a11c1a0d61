/*
 * Ends the Pendo session, then suspends until awaitWrite returns. The field named database holds
 * the SplashViewModel, and the call goes to that view model's own database.
 */
package app.splash

import io.valretec.testapp.ui.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import sdk.pendo.io.Pendo

class SignOutCoroutine(
    val database: SplashViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Pendo.endSession()
        database.database.awaitWrite()
    }
}
