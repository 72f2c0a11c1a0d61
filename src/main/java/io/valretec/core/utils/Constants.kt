package io.valretec.core.utils

object Constants {
    /**
     * Quiet time before a typed search is sent. Despite the name it is used as milliseconds; 300
     * matches the loads search.
     */
    const val DEBOUNCE_SEC = 300
}
