package app.listener

import android.app.Activity
import android.os.Bundle
import io.valretec.scan_document.ui.camera.CameraActivity

/**
 * The app's global navigator (NavigationHandler): moves on from the camera to document creation,
 * and back to the splash when an API error asks the driver to sign in again.
 */
interface ActivityCreatedListener {

    fun navigateToCreateDocument(activity: CameraActivity, data: Bundle?)

    fun navigateToSplashWithError(providerHostActivity: Activity, messages: String)

    fun ignoreMessages(providerHostActivity: Activity, messages: String)

    /** The camera has been created with a captured page to hand on. */
    fun onActivityCreated(activity: CameraActivity, savedInstanceState: Bundle?) =
        navigateToCreateDocument(activity, savedInstanceState)

    /** An API error needs the driver to sign in again. */
    fun openLogin(host: Activity, messages: String) = navigateToSplashWithError(host, messages)

    /** An API error asks for an app update; its messages are not shown. */
    fun openUpdateApp(host: Activity, messages: String) = ignoreMessages(host, messages)
}
