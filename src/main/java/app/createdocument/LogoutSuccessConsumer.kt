package app.createdocument

import com.amazonaws.mobile.client.AWSMobileClient
import io.valretec.testapp.ui.create_document.CreateDocumentActivity
import qi.d_2

/**
 * Signs the driver out after an account, token or version error: ends the sign-in session, drops
 * the stored driver and the queued uploads, then restarts from the splash screen.
 */
class LogoutSuccessConsumer(
    private val activity: CreateDocumentActivity,
    private val viewModel: CreateDocumentViewModel,
    private val openSplash: () -> Unit
) : d_2<Any> {
    override fun accept(result: Any) {
        AWSMobileClient.getInstance().signOut()
        viewModel.preferenceStore.driver = null
        activity.getSharedPreferences("session", android.content.Context.MODE_PRIVATE)
            .edit().remove("user").apply()
        viewModel.uploadManager.clear()
        viewModel.loadingState.value = false
        openSplash()
    }
}
