package functions

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KCallable

/**
 * Stands in for kotlin.jvm.internal.FunctionReferenceImpl in the classes that are a function
 * reference and a typed function at once (such as Function1<Any?, Unit>): the library class fixes
 * the function's return type to Any?, so this one keeps only the reference (receiver, owner, name,
 * signature) and leaves invoke to the class.
 */
abstract class FunctionReferenceImpl(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : CallableReference(receiver, owner, name, signature, flags and 1 == 1) {
    override fun computeReflected(): KCallable<*> = throw UnsupportedOperationException(name)
}
