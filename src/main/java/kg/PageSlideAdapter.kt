/*
 * Shows pages as slides of their enhanced bitmaps and passes taps and scale changes on the image
 * to a PageSlideListener. Diffing goes through PageDiffCallback. The tap listener is set once when
 * each holder is created, while the scale listener is set or cleared on every bind.
 */
package kg

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.camera.ItemPageSlideBinding
import io.valretec.scan_document.data.model.Page
import android.view.LayoutInflater

class PageSlideAdapter(private val listener: PageSlideListener) :
    androidx.recyclerview.widget.ListAdapter<Page, PageSlideAdapter.PageViewHolder>(
        PageDiffCallback()
    ) {

    interface PageSlideListener {
        fun onPageTap()
        fun onPageScale(scale: Float)
    }

    inner class PageViewHolder(val binding: ItemPageSlideBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.ivPage.setOnViewTapListener { view, x, y ->
                listener.onPageTap()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val binding = ItemPageSlideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = getItem(position)
        val bitmap = page.imageEnhanced.bitmap

        // A page with no enhanced bitmap hides its image view.
        holder.binding.ivPage.visibility = if (bitmap != null) View.VISIBLE else View.GONE

        if (bitmap != null) {
            holder.binding.ivPage.setImageBitmap(bitmap)

            holder.binding.ivPage.setOnScaleChangeListener { scaleFactor, focusX, focusY ->
                listener.onPageScale(scaleFactor)
            }
        } else {
            // Holders are recycled, so without this a page with no bitmap would keep the scale
            // listener from an earlier page.
            holder.binding.ivPage.setOnScaleChangeListener(null)
        }
    }
}
