package app.main.callbacks

import io.valretec.testapp.ui.main.MainActivity

/**
 * Switches the bottom tabs to the tab whose id is posted on MVVMApplication.navigationEvent. An
 * id the menu does not hold (a tab this driver does not have), or null, changes nothing.
 */
class NavigationHandler(private val activity: MainActivity) : (Int?) -> Unit {
    override fun invoke(itemId: Int?) {
        if (itemId == null) return
        val navigation = activity.binding.navigation
        if (navigation.menu.findItem(itemId) != null) {
            navigation.selectedItemId = itemId
        }
    }
}
