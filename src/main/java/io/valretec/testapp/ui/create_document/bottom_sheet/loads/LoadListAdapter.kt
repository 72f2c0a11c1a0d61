/*
 * List adapter for Stop rows. Each row shows its stop's tripName, and a tap hands the Stop itself
 * to the listener. StopDiffCallback compares successive submitted lists.
 */
package io.valretec.testapp.ui.create_document.bottom_sheet.loads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StringLabelBinding as ItemLoadListBinding
import io.valretec.core.data.model.Stop
import io.valretec.prodapp.R
import app.loads2.StopDiffCallback

class LoadListAdapter(listener: LoadListStopListener) : ListAdapter<Stop, LoadListAdapter.StopViewHolder>(StopDiffCallback()) {
    /**
     * The assignment compiles only if LoadListStopListener is a StopListener, so that type must
     * implement it.
     */
    val listener: StopListener = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view =
            DataBindingUtil.inflate<ItemLoadListBinding>(
                layoutInflater,
                R.layout.item_load_list,
                parent,
                false,
            )
        return StopViewHolder(view)
    }

    inner class StopViewHolder(val binding: ItemLoadListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // The stop is looked up in currentList at click time, so it matches the latest
                // submitted list; the position check above keeps the index valid.
                currentList[position].apply {
                    listener.onStopSelected(this)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: StopViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.value = item.tripName
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun interface StopListener{
        fun onStopSelected(stop: Stop)
    }
}
