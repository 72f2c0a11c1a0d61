package mask

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import support.MaskHolder

/**
 * Rebuilds the whole field from the mask on every edit. It keeps state between onTextChanged and
 * afterTextChanged, so each field needs its own instance.
 */
class MaskTextWatcher(mask: Mask): TextWatcher {
    private val holder: MaskHolder
    /**
     * True while afterTextChanged writes the masked text back, so the edit this causes is not
     * masked a second time.
     */
    private var updating = false
    var lastResult: MaskResult? = null
        private set

    init {
        holder = MaskHolder(mask)
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(input: CharSequence?, startIndex: Int, countBefore: Int, countAfter: Int) {
        if (updating || input.isNullOrEmpty()) {
            return
        }
        // Getting the type of action based on the count of charts deleted and inserted
        val action = if (countBefore <= 0 || countAfter != 0) ChangeAction.INSERT else ChangeAction.DELETE
        // Initializing the string builders that will save the results
        val maskedResult = StringBuilder()
        val unMaskedResult = StringBuilder()
        // Initializing the iterator of user input sequence
        val iterator = input.iterator()
        // Initializing a char which will save the next iteration char
        var nextChar: Char? = if (iterator.hasNext()) iterator.next() else null
        // Iterating through the chars of the entered mask format
        // and updating the result values on each iteration
        for (cursor in holder.mask.value) {
            // If the both the current char on the iterator and cursor are the same and also
            // that char is not the mask character specified then we replace that char into the
            // mask result
            if (nextChar != null && cursor == nextChar && cursor != holder.mask.character) {
                // Add the cursor char to the masked result
                maskedResult.append(cursor)
                // A literal typed by the user, or left from the last masking, is consumed so the
                // input stays aligned with the mask.
                nextChar = if (iterator.hasNext()) iterator.next() else null
                continue
            }
            // If the current mask cursor is a masked character then we
            // add character said by user
            if (cursor == holder.mask.character) {
                nextChar?.let {
                    var next: Char = it
                    // Looking in the input sequence char for a valid character
                    while (!next.isLetterOrDigit() && iterator.hasNext()) {
                        next = iterator.nextChar()
                    }
                    if (next.isLetterOrDigit()) {
                        nextChar = next
                    } else {
                        nextChar = null
                    }
                }
                // Without a valid character the NORMAL style stops here,
                // other styles keep the placeholder character
                if (nextChar == null) {
                    if (holder.mask.style == MaskMode.NORMAL) {
                        // NORMAL output ends at the first unfilled placeholder, so it never
                        // contains the placeholder character.
                        break
                    }
                    // Appending the masked char
                    maskedResult.append(cursor)
                } else {
                    maskedResult.append(nextChar)
                    unMaskedResult.append(nextChar)
                    // Advance with the next char
                    nextChar = if (iterator.hasNext()) iterator.next() else null
                }
            } else {
                // Append the current mask character if we are on deleting mode
                // or if we have not reached end of string
                if (nextChar == null && holder.mask.style == MaskMode.NORMAL && action == ChangeAction.DELETE) {
                    break
                }
                maskedResult.append(cursor)
            }
        }

        var masked = maskedResult.toString()
        var unMasked = unMaskedResult.toString()

        // Now we check if the mask string starts with the masked sequence,
        // if we find a hit then we should reset
        // the masked string (opposite approach could be done but it adds unnecessary validations)
        if (holder.mask.style != MaskMode.PERSISTENT && holder.mask.value.startsWith(masked)) {
            masked = ""
            unMasked = ""
            maskedResult.setLength(0)
            unMaskedResult.setLength(0)
        }

        val selection = if (masked.isEmpty()) {
            0
        } else {
            // If the mask style is PERSISTENT then we verify if the selection
            // is inside the masked characters, if so, we should move to the first
            // mask character
            val originalSelectionStart = Selection.getSelectionStart(input)
            val mask = holder.mask.value
            val maskChar = holder.mask.character
            if (action == ChangeAction.DELETE) {
                if (holder.mask.style == MaskMode.PERSISTENT) {
                    val maskCharIndex = mask.indexOf(maskChar)
                    // Verifying if we are within the placeholder area
                    if (originalSelectionStart < maskCharIndex) {
                        maskCharIndex
                    } else {
                        originalSelectionStart
                    }
                } else {
                    originalSelectionStart
                }
            } else {
                val currentCharSequenceLength = masked.length
                // Initialize the selection index
                // Checks if the mask string has a placeholder character
                var maskCharIndex: Int = mask.indexOf(maskChar, startIndex = originalSelectionStart)
                // If there is a placeholder section then we update the cursor to be
                // in that position but if it is the exact same position then we should
                // play nice with the user and workaround with the difficulties of typing
                // on a placeholder space
                // Get the original entered char by the user
                // returns null if it originalSelectionStart > input.length
                val originalChar: Char? = if (originalSelectionStart < 0 || originalSelectionStart > input.lastIndex) {
                    null
                } else {
                    input[originalSelectionStart]
                }
                // Get the current char of the mask sequence
                // returns null if maskCharIndex > masked.length
                val currentMaskedChar: Char? = if (maskCharIndex < 0 || maskCharIndex > masked.lastIndex) {
                    null
                } else {
                    masked[maskCharIndex]
                }
                // If the character that the user entered is not the same or
                // the placeholder character in the mask then we update the
                // selection index
                if (originalChar != currentMaskedChar && !(currentMaskedChar == maskChar)) {
                    maskCharIndex++
                }
                // Making sure we don't go out of bounds
                // this happens when there is no placeholder
                // character in the mask string
                maskCharIndex.coerceIn(originalSelectionStart.coerceAtMost(currentCharSequenceLength), currentCharSequenceLength)
            }
        }

        // Checking if the length of the current
        // masked sequence is equal to the length of the mask
        // and we've no placeholder
        val done = (masked.length == holder.mask.value.length) && !masked.contains(holder.mask.character)
        // Saving the result to apply it in afterTextChanged
        lastResult = MaskResult(selection, masked, unMasked, done)
    }

    override fun afterTextChanged(editable: Editable?) {
        if (!updating && !editable.isNullOrEmpty()) {
            updating = true
            lastResult?.let {
                // Disabling input filters
                val filters = editable.filters
                // Filters are cleared so a length or character filter cannot reject the masked
                // text, then they are restored.
                editable.filters = emptyArray()
                // Replacing the input and setting selection field
                editable.replace(0, editable.length, it.masked)
                // The selection was computed against the masked text, not against the edited
                // input.
                Selection.setSelection(editable, it.selection)
                // Reset of the filters of the editable object
                editable.filters = filters
            }
            updating = false
        }
    }

}
