/*
 * Forwards a page count, possibly null, to the binding's setNumOfPages.
 */
package app.scanner

import app.ui.camera.CameraBinding

class PageCountBinding(
    private val binding: CameraBinding
):(Int?) -> Unit {

    override fun invoke(i: Int?) {
        binding.setNumOfPages(i)
    }

}
