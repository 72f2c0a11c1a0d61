package io.valretec.scan_document.injection.component

import androidx.lifecycle.LiveData
import app.di3.AppComponent

/**
 * The component of the scanner's edit and crop screens, built on the shared graph.
 */
class ScanDocumentComponent(private val appComponent: AppComponent) {

    /** The flag the screens watch to ask for location (the graph's loggedInState). */
    fun provideLocationState(): LiveData<Boolean> = appComponent.loggedInState
}
