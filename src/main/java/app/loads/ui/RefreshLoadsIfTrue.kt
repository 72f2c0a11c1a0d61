/*
 * Boolean callback bound to a LoadsFragment that calls loadAdapter.z() only when given true; false
 * does nothing.
 */
package app.loads.ui

import io.valretec.testapp.ui.main.home.myloads.loads.LoadsFragment
import kotlin.jvm.internal.Lambda

class RefreshLoadsIfTrue(private val fragment: LoadsFragment): Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(refresh: Boolean) {
        if (refresh) {
            fragment.loadAdapter.z()
        }
    }
}
