/*
 * Sorts nullable focus target nodes so that active nodes come before inactive ones. Two active
 * nodes are ordered by building each one's focus modifier chain through l() and comparing m() at
 * the first level where the chains differ.
 */
package app.focus

import q1.FocusModifier

object FocusOrderComparator : Comparator<FocusTargetNode?> {
    override fun compare(a: FocusTargetNode?, b: FocusTargetNode?): Int {
        // Null arguments throw IllegalArgumentException, so sorting a list that holds null fails.
        requireNotNull(a)
        requireNotNull(b)
        if (a.isActive() && b.isActive()) {
            val focusModifierA = checkNotNull(a.v0?.focusModifier)
            val focusModifierB = checkNotNull(b.v0?.focusModifier)

            // The same modifier on both nodes returns 0 without building any chains.
            if (focusModifierA != focusModifierB) {
                // Ancestor chains are collected root first.
                val ancestors1 = mutableListOf<FocusModifier>()
                var m: FocusModifier? = focusModifierA
                while (m != null) {
                    ancestors1.add(0, m)
                    m = m.l()
                }
                val ancestors2 = mutableListOf<FocusModifier>()
                m = focusModifierB
                while (m != null) {
                    ancestors2.add(0, m)
                    m = m.l()
                }

                // Example: chains [R, X, A] and [R, Y, B] match at index 0, so the result compares
                // X.m() with Y.m(); if one chain is a prefix of the other, the loop ends and
                // throws.
                for (i in 0..minOf(ancestors1.size, ancestors2.size) - 1) {
                    if (ancestors1[i] != ancestors2[i]) {
                        return ancestors1[i].m().compareTo(ancestors2[i].m())
                    }
                }
                throw IllegalStateException(
                    "Could not find a common ancestor between the two FocusModifiers."
                )
            }
            return 0
        }

        // At most one node is active here, so (active, inactive) gives -1 and two inactive nodes
        // give 0.
        return if (a.isActive()) {
            -1
        } else if (b.isActive()) {
            1
        } else {
            0
        }
    }
}
