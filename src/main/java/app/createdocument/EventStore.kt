package app.createdocument

/**
 * What LoadStopsAction hands the loaded stops to: ShowLoadListAction, which shows them in the
 * load list sheet.
 */
typealias EventStore = ShowLoadListAction
