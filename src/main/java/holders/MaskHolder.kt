package holders

import android.view.View

/**
 * Holds one view of a screen's binding; [root] is that view, [kind] the number of the place it
 * was made for (the about screen's terms-of-use card passes 13).
 */
class MaskHolder(val root: View, val kind: Int)
