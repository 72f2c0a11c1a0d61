/*
 * Wraps z_2.updateEnabledCallbacks as a no-argument function, so each invoke runs that method on
 * the bound receiver.
 */
package androidx.activity

import functions.FunctionReferenceImpl

class a0_2(receiver: z_2) :
    FunctionReferenceImpl(0, receiver, z_2::class.java, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (receiver as z_2).updateEnabledCallbacks()
    }
}
