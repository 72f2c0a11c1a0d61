/*
 * Gets a FlagProvider from the application through t1_2.g and reads the single Boolean bound in
 * its FlagSet.
 */
package app.flags

import android.content.Context
import collections.FlagSet
import collections.SetIterator
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.Preconditions
import com.google.android.gms.internal.vision.t1_2

/**
 * Reads the @DisableFragmentGetContextFix binding; an unbound flag counts as true.
 */
public object FlagChecker {

    @JvmStatic
    public fun isEnabled(context: Context): Boolean {
        val flags = (t1_2.g(
            FlagProvider::class.java,
            Contexts.getApplication(context.applicationContext),
        ) as FlagProvider).getFlags()
        // Two or more bound values fail here, before the empty case is checked.
        Preconditions.checkState(flags.count <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
        if (flags.isEmpty()) {
            return true
        }
        // When exactly one value is bound, the iterator's first element is taken as the result and
        // cast to Boolean.
        return (flags.setIterator() as SetIterator).next() as Boolean
    }

    public interface FlagProvider {
        public fun getFlags(): FlagSet
    }
}
