package app.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.valretec.prodapp.R

/**
 * Shows [fragment] over the whole screen: it is added to the activity's content view under
 * [tag], with [args] as its arguments, and zooms in. It is not put on the back stack;
 * BaseActivity.onBackPressed removes it again with the matching zoom-out.
 *
 * [defaultsMask] is the bit mask of parameters the caller left at their defaults (callers pass
 * 32); the transaction is the same whatever it holds.
 */
fun FragmentManager.showFragment(
    fragment: Fragment,
    args: Bundle?,
    tag: String?,
    defaultsMask: Int = 0
) {
    fragment.arguments = args
    beginTransaction()
        .setCustomAnimations(R.anim.animate_zoom_enter, R.anim.animate_zoom_exit)
        .add(android.R.id.content, fragment, tag)
        .commit()
}
