package io.valretec.scan_document.injection.component

import app.di3.AppComponent

/**
 * Implemented by the application: gives the scanner screens their components.
 */
interface ScanDocumentComponentParentProvider {

    /** The shared graph the scanner's components are built on. */
    fun provideAppComponent(): AppComponent

    /** The component of the scanner's edit and crop screens. */
    fun provideScanDocumentComponent(): ScanDocumentComponent
}
