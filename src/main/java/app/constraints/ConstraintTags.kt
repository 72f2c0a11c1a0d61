package app.constraints

import androidx.work.Logger

/**
 * Holds the logging tag of the constraint tracking worker.
 */
internal object ConstraintTags {
    /**
     * The tag is computed once, on first access to this object.
     */
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
