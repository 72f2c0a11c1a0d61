package app.constraints

import k5.l_2

/**
 * Holds the logging tag of the constraint tracking worker.
 */
internal object ConstraintTags {
    /**
     * The tag is computed once, on first access to this object.
     */
    val TAG: String = l_2.f("ConstraintTrkngWrkr")
}
