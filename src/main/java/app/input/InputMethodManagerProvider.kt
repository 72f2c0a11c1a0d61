/*
 * Looks up the system InputMethodManager through the holder view's context, using the
 * "input_method" service name, on every invocation.
 */
package app.input

import android.view.inputmethod.InputMethodManager

class InputMethodManagerProvider(val holder: ComposeViewHolder) : () -> InputMethodManager {
    override fun invoke(): InputMethodManager {
        return holder.view.context.getSystemService("input_method") as InputMethodManager
    }
}
