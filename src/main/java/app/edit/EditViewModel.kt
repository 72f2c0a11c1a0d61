package app.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.i0_2
import io.valretec.scan_document.data.model.Page

/**
 * The edit screen's state: the pages being edited, their count, the loading flag, and the flag
 * raised when the last page is deleted.
 */
class EditViewModel : ViewModel() {

    val pages: ArrayList<Page> = ArrayList()

    val pageCount = i0_2<Int>()
    val loading = i0_2<Boolean>()
    val pagesEmpty = i0_2<Boolean>()

    // The screen reads the same state under these names too.
    val page: i0_2<Int> get() = pageCount
    val showProgress: i0_2<Boolean> get() = loading
    val finish: i0_2<Boolean> get() = pagesEmpty
}
