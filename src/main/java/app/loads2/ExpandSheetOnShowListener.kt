/*
 * Forces a BottomSheetDialog to open fully expanded once it is shown, by setting its behavior
 * state and then asking the sheet's grandparent view to lay out again.
 */
package app.loads2

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.valretec.prodapp.R

class ExpandSheetOnShowListener:DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // The cast throws if the listener is attached to any other kind of dialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog
            .findViewById<View>(R.id.design_bottom_sheet) ?: return
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheet.parent.parent.requestLayout()
    }
}
