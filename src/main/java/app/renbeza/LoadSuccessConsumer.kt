package app.renbeza

import android.content.Context
import com.amazonaws.mobile.client.AWSMobileClient
import io.reactivex.rxjava3.functions.Consumer
import io.valretec.testapp.ui.main.search_document.SearchDocumentViewModel

/**
 * Signs the driver out after an account, token or permission error: ends the sign-in session and
 * drops the stored driver, stops loading, then runs [onComplete] (the restart).
 */
internal class LoadSuccessConsumer(
    private val context: Context,
    private val model: SearchDocumentViewModel,
    private val onComplete: () -> Unit
) : Consumer<Boolean> {
    override fun accept(result: Boolean) {
        AWSMobileClient.getInstance().signOut()
        context.getSharedPreferences("session", Context.MODE_PRIVATE)
            .edit().remove("user").apply()
        model.loading.value = false
        onComplete()
    }
}
