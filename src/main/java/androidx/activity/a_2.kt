package androidx.activity

import android.window.BackEvent

/**
 * Reads the values of a platform back event (API 34) for BackEventCompat.
 */
class a_2 {
    fun touchX(backEvent: BackEvent): Float = backEvent.touchX

    fun touchY(backEvent: BackEvent): Float = backEvent.touchY

    fun progress(backEvent: BackEvent): Float = backEvent.progress

    fun swipeEdge(backEvent: BackEvent): Int = backEvent.swipeEdge

    companion object {
        @JvmField
        val a = a_2()
    }
}
