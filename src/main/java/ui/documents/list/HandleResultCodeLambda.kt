/*
 * Acts only on result code 115, refreshing the fragment's documents and then posting -1 to the
 * app-wide intLiveData; null and all other codes do nothing.
 */
package ui.documents.list

import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsFragment

class HandleResultCodeLambda(private val fragment:CurrentDocumentsFragment) : (Int?) -> Unit {

    override fun invoke(resultCode: Int?) {
        if (resultCode == 115) {
            fragment.refreshDocuments()
            MVVMApplication.intLiveData.postValue(-1)
        }
    }
}
