/*
 * Removes spaces and lowercases the input, so "Ab C" becomes "abc". A null source gives an empty
 * string.
 */
package app.text2

import android.text.InputFilter
import android.text.Spanned

internal class LowercaseNoSpaceFilter : InputFilter.AllCaps() {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        return source?.toString()?.replace(" ", "")?.lowercase() ?: ""
    }
}
