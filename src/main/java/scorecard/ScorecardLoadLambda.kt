/*
 * Adapts ScorecardViewModel.loadScorecard to a suspend-style function. Invoke launches the load in
 * the view model's scope, with viewModelHelper as the context, and returns Unit at once.
 */
package scorecard

import io.valretec.testapp.ui.main.scorecard.ScorecardViewModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.launch
import lifecycle.ViewModelScopes

class ScorecardLoadLambda(id: Int, receiver: Any?, owner: Class<*>?, name: String, sig: String, flags: Int) : AdaptedFunctionReference(id, receiver, owner, name, sig, flags), Function2<Boolean, Continuation<Unit>, Any?> {

    override operator fun invoke(p1: Boolean, p2: Continuation<Unit>): Any? {
        val ui = receiver as ScorecardViewModel
        // The continuation goes unused; invoke never suspends, so callers do not wait for the load
        // to finish.
        ViewModelScopes.scopeOf(ui).launch(ui.viewModelHelper) { ui.loadScorecard(p1) }
        return Unit
    }
}
