package io.valretec.testapp.ui.create_document.bottom_sheet.loads

/**
 * The load list sheet's row listener: LoadListStopClickListener, which dismisses the sheet and
 * passes the chosen stop on.
 */
typealias LoadListStopListener = LoadListStopClickListener
