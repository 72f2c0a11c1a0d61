package app.documents.ui

import android.content.Context
import com.amazonaws.mobile.client.AWSMobileClient
import io.reactivex.rxjava3.functions.Consumer
import io.valretec.testapp.ui.main.home.documents.DocumentsViewModel

/**
 * Signs the driver out after an account, token or permission error: ends the sign-in session and
 * drops the stored driver, leaves offline mode, then runs [onComplete] (the restart).
 */
internal class LoadSuccessHandler(
    private val context: Context,
    private val model: DocumentsViewModel,
    private val onComplete: () -> Unit
) : Consumer<Boolean> {
    override fun accept(result: Boolean) {
        AWSMobileClient.getInstance().signOut()
        context.getSharedPreferences("session", Context.MODE_PRIVATE)
            .edit().remove("user").apply()
        model.isOfflineMode.value = false
        onComplete()
    }
}
