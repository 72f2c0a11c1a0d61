/*
 * Returns the message categories that trigger a refresh, as a new list on each call.
 */
package app.loaddetails.work

val TrackedMessageCategories: () -> List<String> = {
    listOf(
        "UPDATE_LOAD",
        "NEW_SCHEDULE_LOAD",
        "UPDATE_TRIP",
        "REMOVED_TRIP"
    )
}
