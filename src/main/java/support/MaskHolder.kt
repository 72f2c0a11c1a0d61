package support

import mask.Mask

/**
 * Keeps the mask a MaskTextWatcher applies to its field.
 */
class MaskHolder(val mask: Mask)
