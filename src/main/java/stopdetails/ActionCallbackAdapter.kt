/*
 * Adapts one stored callback to three callback interfaces: accept and test pass the callback and
 * value to a helper chosen by kind, while onSuccess invokes the callback directly.
 */
package stopdetails

import sdk.pendo.io.actions.ActivationManager
import sdk.pendo.io.actions.GuidesManager

internal class ActionCallbackAdapter(@JvmField val kind: Int, @JvmField val callback: Function1<Any?, Any?>) : p8.f_2<Any?>,
  sdk.pendo.io.o5.e_2<Any?>, sdk.pendo.io.o5.j_2<Any?> {

  public override fun accept(value: Any?) {
    // Only kind 1 takes the first helper; every other kind, including 3, goes to
    // ActivationManager.c.
    when (this.kind) {
      1 -> sdk.pendo.io.a8.b_2.e(this.callback, value)
      else -> ActivationManager.c(this.callback, value)
    }
  }

  public override fun onSuccess(value: Any?) {
    this.callback.invoke(value)
  }

  public override fun test(value: Any?): Boolean {
    // Here only kind 3 routes to GuidesManager.k, so test and accept branch on different kind
    // values.
    when (this.kind) {
      3 -> return GuidesManager.k(this.callback, value)
      else -> return sdk.pendo.io.o8.a_2.e(this.callback, value)
    }
  }
}
