package io.valretec.testapp.ui.main.documentdetails

/**
 * What the document screen's header shows: the document's title, and the load and stop it
 * belongs to when known.
 */
data class LoadState(
    val title: String,
    val loadNumber: String?,
    val stopName: String?
)
