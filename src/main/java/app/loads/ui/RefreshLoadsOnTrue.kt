/*
 * Nullable-Boolean callback: true calls loadAdapter.z(), false does nothing, and null throws
 * NullPointerException from the assertion.
 */
package app.loads.ui

import io.valretec.testapp.ui.main.home.myloads.loads.LoadsFragment
import kotlin.jvm.internal.Lambda

class RefreshLoadsOnTrue(private val fragment: LoadsFragment) : Lambda<Unit>(1),
    (Boolean?) -> Unit {

    override fun invoke(refresh: Boolean?) {
        if (refresh!!) {
            fragment.loadAdapter.z()
        }
    }
}
