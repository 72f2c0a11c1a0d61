package app.dispatch2

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

/**
 * kind names the place the source was made for. The home tabs pass 9: reselecting the tab that
 * is already shown does nothing, so its screen is not rebuilt.
 */
class CallableSource(val kind: Int) : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
    }
}
