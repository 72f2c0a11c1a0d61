/*
 * Wraps the activity's authenticate call in a third Function0 that matches
 * SplashAuthenticateFunctionA and SplashAuthenticateFunctionB.
 */
package app.splash

import io.valretec.testapp.ui.splash.SplashActivity

class SplashAuthenticateFunctionC(
    val self: SplashActivity,
) : Function0<Unit> {

    override fun invoke() {
        self.authenticate()
    }
}
