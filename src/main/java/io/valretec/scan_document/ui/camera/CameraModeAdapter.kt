package io.valretec.scan_document.ui.camera

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import holders.MaskHolder
import io.valretec.prodapp.R
import app.scanning.CameraMode

class CameraModeAdapter : RecyclerView.f_2<CameraModeAdapter.ModeViewHolder>() {

    var clickListener: OnModeClickListener? = null
    var selectedPosition = RecyclerView.NO_POSITION

    /**
     * There is one row per CameraMode, and the row position equals the mode's ordinal.
     */
    override fun e() = CameraMode.values().size

    override fun o(holder: ModeViewHolder, position: Int) = holder.run {
        val mode = CameraMode.values()[position]
        // The selected row is white; every other row uses the hint color.
        val textColor: Int = if (c() == selectedPosition) android.R.color.white else R.color.text_hint
        (binding.root as AppCompatTextView).run {
            val color = resources.getColor(textColor, null)
            text = mode.name
            setTextColor(color)
        }
    }

    override fun p(parent: RecyclerView, viewType: Int): ModeViewHolder {
        val view: View? = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_camera_mode, parent, false)
        // A null inflation result throws at once instead of producing a holder without a view.
        if (view == null) throw NullPointerException("rootView")
        return ModeViewHolder(MaskHolder(view as AppCompatTextView, 14))
    }

    inner class ModeViewHolder(val binding: MaskHolder) : RecyclerView.d0_2(binding.root as AppCompatTextView) {

        init {
            (binding.root as AppCompatTextView).setOnClickListener {
                // Clicks are ignored while c() is NO_POSITION. Otherwise the listener is told
                // first, then the old and new selected rows are refreshed.
                if (c() != RecyclerView.NO_POSITION) {
                    clickListener?.onModeClick(CameraMode.values()[c()])
                    this@CameraModeAdapter.i(selectedPosition)
                    selectedPosition = c()
                    this@CameraModeAdapter.i(selectedPosition)
                }
            }
        }
    }

    fun interface OnModeClickListener {
        fun onModeClick(cameraMode: CameraMode)
    }
}
