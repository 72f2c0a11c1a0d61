/*
 * Gives a form label the primary colour while its input has focus and the secondary text colour
 * otherwise.
 */
package app.createdocument

import android.view.View
import android.widget.TextView
import io.valretec.prodapp.R
import io.valretec.testapp.ui.create_document.CreateDocumentActivity

internal class FocusColorListener(

    private val label: TextView,

    private val activity: CreateDocumentActivity

): View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Colours are looked up in the activity's resources with a null theme.
        val color:Int = if (hasFocus)
            activity.resources.getColor(R.color.colorPrimary, null)
        else
            activity.resources.getColor(R.color.colorTextSecondary, null)
        label.setTextColor(color)
    }

}
