package ui.documents.list

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsFragment

class SetViewsVisibilityLambda(private val fragment:CurrentDocumentsFragment) : (Boolean?) -> Unit {

    /**
     * The flag is the view model's loadingLiveData, true while the adapter holds documents: then the
     * empty-state image and label are hidden, otherwise shown. A null flag throws, except when
     * binding is null.
     */
    override fun invoke(isEmpty: Boolean?) {
        val ivToDo = fragment.binding?.ivToDo as AppCompatImageView?
        ivToDo?.visibility = if (isEmpty!!) View.GONE else View.VISIBLE
        val progressBar = fragment.binding?.progressBar
        progressBar?.visibility = if (isEmpty!!) View.GONE else View.VISIBLE
    }
}
