package app.createdocument

import android.content.Context
import com.amazonaws.mobile.client.AWSMobileClient
import io.reactivex.rxjava3.functions.Consumer
import io.tortavio.update_doc.UploadManager
import io.valretec.testapp.ui.create_document.CreateDocumentActivity
import io.valretec.testapp.ui.main.home.documents.DocumentsViewModel
import io.valretec.testapp.ui.main.search_document.SearchDocumentViewModel
import qi.d_2

/**
 * Signs the driver out after an account, token or version error: ends the sign-in session, drops
 * the stored driver and the queued uploads, resets the screen's own state, then restarts from the
 * splash screen. The create-document, documents and search screens all sign out through it.
 */
class LogoutSuccessConsumer private constructor(
    private val context: Context,
    private val uploadManager: UploadManager?,
    private val resetScreen: () -> Unit,
    private val openSplash: () -> Unit
) : d_2<Any>, Consumer<Any> {

    constructor(
        activity: CreateDocumentActivity,
        viewModel: CreateDocumentViewModel,
        openSplash: () -> Unit
    ) : this(activity, viewModel.uploadManager, {
        viewModel.preferenceStore.driver = null
        viewModel.loadingState.value = false
    }, openSplash)

    constructor(context: Context, model: SearchDocumentViewModel, onComplete: () -> Unit) :
        this(context, model.uploadManager, { model.loading.value = false }, onComplete)

    // The documents screen leaves offline mode; its view model keeps its upload manager to itself.
    constructor(context: Context, model: DocumentsViewModel, onComplete: () -> Unit) :
        this(context, null, { model.isOfflineMode.value = false }, onComplete)

    override fun accept(result: Any) {
        AWSMobileClient.getInstance().signOut()
        context.getSharedPreferences("session", Context.MODE_PRIVATE)
            .edit().remove("user").apply()
        uploadManager?.clear()
        resetScreen()
        openSplash()
    }
}
