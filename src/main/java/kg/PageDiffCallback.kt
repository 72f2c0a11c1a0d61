/*
 * Lets DiffUtil match pages by the absolute path of their original image, and redraw them whenever
 * the two pages are not equal.
 */
package kg

import androidx.recyclerview.widget.DiffUtil
import io.valretec.scan_document.data.model.Page

class PageDiffCallback : DiffUtil.ItemCallback<Page>() {

    override fun areItemsTheSame(oldItem: Page, newItem: Page): Boolean {
        return oldItem.imageOriginal.absolutePath == newItem.imageOriginal.absolutePath
    }

    override fun areContentsTheSame(oldItem: Page, newItem: Page): Boolean {
        return oldItem == newItem
    }
}
