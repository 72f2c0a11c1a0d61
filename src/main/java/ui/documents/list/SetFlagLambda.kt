/*
 * Stores the flag on the fragment, null included, before refreshing, so the refresh reads the new
 * value.
 */
package ui.documents.list

import io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsFragment

class SetFlagLambda(private val fragment:CurrentDocumentsFragment) : (Boolean?) -> Unit {

    override fun invoke(isLoaded: Boolean?) {
        fragment.hasLoaded = isLoaded
        fragment.refreshDocuments()
    }
}
