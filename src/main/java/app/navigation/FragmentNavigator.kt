package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.fragments.showFragment

/**
 * Static access to showFragment: [fragment] is shown over the whole screen under [tag], with
 * [args] as its arguments.
 */
object FragmentNavigator {
    @JvmStatic
    fun navigate(fm: FragmentManager, fragment: Fragment, args: Bundle?, tag: String?) {
        fm.showFragment(fragment, args, tag)
    }
}
