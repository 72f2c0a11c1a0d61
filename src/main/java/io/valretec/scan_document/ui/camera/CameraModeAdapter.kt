/*
 * Fills the camera mode slider with one text row per CameraMode value, in declaration order, so an
 * adapter position equals the mode's ordinal. The row at selectedPosition is drawn white and every
 * other row in the hint color; a click reports the mode to clickListener and moves the selection.
 */
package io.valretec.scan_document.ui.camera

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import holders.MaskHolder
import io.valretec.prodapp.R
import app.scanning.CameraMode

class CameraModeAdapter : RecyclerView.Adapter<CameraModeAdapter.ModeViewHolder>() {

    var clickListener: OnModeClickListener? = null
    /**
     * Starts at NO_POSITION, so no row is white until a click or CameraActivity sets it.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun getItemCount() = CameraMode.values().size

    override fun onBindViewHolder(holder: ModeViewHolder, position: Int) = holder.run {
        val mode = CameraMode.values()[position]
        val textColor: Int = if (bindingAdapterPosition == selectedPosition) android.R.color.white else R.color.text_hint
        (binding.root as AppCompatTextView).run {
            val color = resources.getColor(textColor, null)
            text = mode.name
            setTextColor(color)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModeViewHolder {
        val view: View? = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_camera_mode, parent, false)
        if (view == null) throw NullPointerException("rootView")
        return ModeViewHolder(MaskHolder(view as AppCompatTextView, 14))
    }

    inner class ModeViewHolder(val binding: MaskHolder) : RecyclerView.ViewHolder(binding.root as AppCompatTextView) {

        init {
            (binding.root as AppCompatTextView).setOnClickListener {
                // Clicks on a holder with no adapter position, such as one being removed, are
                // ignored; the old and new rows are both repainted so the colors follow the
                // selection.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    clickListener?.onModeClick(CameraMode.values()[bindingAdapterPosition])
                    this@CameraModeAdapter.notifyItemChanged(selectedPosition)
                    selectedPosition = bindingAdapterPosition
                    this@CameraModeAdapter.notifyItemChanged(selectedPosition)
                }
            }
        }
    }

    fun interface OnModeClickListener {
        fun onModeClick(cameraMode: CameraMode)
    }
}
