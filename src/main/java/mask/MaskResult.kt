/*
 * Holds one mask pass: the cursor position, the masked and raw text, and whether the mask is
 * complete.
 */
package mask

data class MaskResult(val selection: Int, val masked: String, val unMasked: String, val isDone: Boolean)
