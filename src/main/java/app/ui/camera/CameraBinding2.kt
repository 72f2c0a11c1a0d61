/*
 * Binds a camera layout to a nullable integer counter. Views are read from a bindings array at
 * fixed slots, and the views this class writes have their tags cleared. setCurrentValue stores the
 * value and sets dirty bit 1. O takes and clears the flags under the lock and, if bit 1 or 2 was
 * set, updates flash, ivCounter and tvCounter. P reports whether flags are pending, and init sets
 * bit 2 so the first O run writes the views before any value arrives.
 */
package app.ui.camera

import android.util.SparseIntArray
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView

import viewutil.ViewVisibility

import com.zalmerex.camera.DefaultFocusIndicator

import io.valretec.prodapp.R

import m3.b_2
import m3.d_2

/**
 * Each slot index is fixed; slots 4 to 14 follow the ids in viewsWithIds, so changing a slot
 * number there means changing the matching cast here.
 */
class CameraBindingImpl private constructor(
    bindingComponent: b_2?,
    root: View,
    bindings: Array<Any?>,
) : CameraBinding(
    bindingComponent,
    root,
    bindings[11] as Button,
    bindings[13] as AppCompatImageButton,
    bindings[14] as AppCompatImageButton,
    bindings[3] as Button,
    bindings[7] as DefaultFocusIndicator,
    bindings[1] as AppCompatImageView,
    bindings[10] as AppCompatImageView,
    bindings[8] as RecyclerView,
    bindings[6] as AppCompatTextView,
    bindings[5] as View,
) {
    /**
     * Bit 1 marks a new currentValue and bit 2 the initial refresh; it is read and written only
     * inside synchronized(this), and init replaces the starting all-bits value with 2.
     */
    @JvmField
    var dirtyFlags = -1L

    /**
     * Counter text taken from bindings slot 2, which is not passed to the CameraBinding
     * constructor.
     */
    @JvmField
    val tvCounter: AppCompatTextView

    // Maps the 15 views of the layout, using the ids in viewsWithIds
    constructor(bindingComponent: b_2?, root: View) : this(bindingComponent, root, d_2.S(root, 15, viewsWithIds))

    init {
        flash.tag = null
        ivCounter.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        tvCounter = bindings[2] as AppCompatTextView
        tvCounter.tag = null
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            // Bit 2 makes the first O run apply the counter views even though no value has been
            // set.
            dirtyFlags = 2L
        }
        T()
    }

    // Hides the counter views when the value is missing or below one
    override fun O() {
        var flags: Long
        // Reading and clearing the flags under one lock means that a setCurrentValue during the
        // update sets bit 1 again and is not lost.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val value = currentValue
        var hidden = true
        var count = 0
        var valueIsNull = false
        var countIsZero = false
        if ((flags and 3L) != 0L) {
            count = value ?: 0
            valueIsNull = value == null
            // Local flags record the case: 4 for non-null, 8 for null, then 0x10 for a nonzero
            // count, 0x20 for zero; for example, 3 gives 4 and 0x10, while null gives 8 and 0x20.
            flags = flags or if (valueIsNull) 8L else 4L
            countIsZero = count == 0
            flags = flags or if (countIsZero) 0x20L else 0x10L
        }
        // Bit 4 is set only for non-null values, so null never counts as below one; 0 and -2 give
        // true, while 3 gives false.
        val belowOne = (flags and 4L) != 0L && count < 1
        // Bit 0x10 is set only for a nonzero count, so 0 yields null here and 3 yields "3".
        val valueText = if ((flags and 0x10L) != 0L && value != null) value.toString() else null
        var text: String? = null
        if ((flags and 3L) != 0L) {
            // A null value keeps hidden true, so null, 0 and negatives all hide, while 3 shows.
            if (!valueIsNull) {
                hidden = belowOne
            }
            // Zero and null clear the text, but a negative value such as -2 still prints "-2"
            // while ivCounter is invisible.
            text = if (countIsZero) "" else valueText
        } else {
            hidden = false
        }
        // Views are written only when bit 1 or 2 was set, so an O run with no pending change
        // touches none of them.
        if ((flags and 3L) != 0L) {
            ViewVisibility.setVisible(flash, hidden)
            ivCounter.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
            TextViewBindingAdapter.setText(tvCounter, text)
        }
    }

    /**
     * Returns true after init or setCurrentValue until O clears the flags to zero.
     */
    override fun P(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun setCurrentValue(value: Int?) {
        currentValue = value
        synchronized(this) {
            // Bit 1 makes the next O run recompute and write the counter views from currentValue.
            dirtyFlags = dirtyFlags or 1L
        }
        x()
        T()
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()

        /**
         * Assigns layout ids to bindings slots 4 to 14; slots 0 to 3 are not listed here.
         */
        init {
            viewsWithIds.put(R.id.frame, 4)
            viewsWithIds.put(R.id.v_flash, 5)
            viewsWithIds.put(R.id.tv_detection_status, 6)
            viewsWithIds.put(R.id.focus_indicator, 7)
            viewsWithIds.put(R.id.recycler_camera_modes, 8)
            viewsWithIds.put(R.id.view_background_bottom, 9)
            viewsWithIds.put(R.id.iv_preview, 10)
            viewsWithIds.put(R.id.btn_capture, 11)
            viewsWithIds.put(R.id.action_bar, 12)
            viewsWithIds.put(R.id.btn_close, 13)
            viewsWithIds.put(R.id.btn_flashlight, 14)
        }
    }
}
