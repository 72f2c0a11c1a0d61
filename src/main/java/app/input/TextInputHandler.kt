/*
 * Passes input-connection events on to the session: list changes go to its callback, detached
 * connections leave its weak list, and key events go to its lazily created connection.
 */
package app.input

import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection

class TextInputHandler(
    val state: TextInputSession,
) : InputConnectionListener {

    override fun notifyListChanged(ops: ArrayList<EditCommand>) {
        state.onListChanged(ops)
    }

    override fun flushEdit() {
        state.onEditCommand
    }

    override fun removeConnection(ic: CameraViewModel) {
        val connections = state.connections
        val size = connections.size
        // `size` is read once. The loop stops right after `removeAt`, so it never reads past the
        // shortened list and removes only the first match. Cleared references return null and
        // never match.
        for (i in 0 until size) {
            val currentIc = connections[i].get()
            if (currentIc == ic) {
                connections.removeAt(i)
                break
            }
        }
    }

    override fun sendKeyEvent(event: KeyEvent) {
        (state.inputConnection.value as BaseInputConnection).sendKeyEvent(event)
    }
}
