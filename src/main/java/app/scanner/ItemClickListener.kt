/*
 * A single click listener serves three kinds of item, chosen by the type code, and casts context
 * and data to the types that code expects. Type 0 opens the edit screen with the current pages.
 * Type 1 forwards a previous document to the adapter's onDocumentClick, and any other type
 * forwards a document to the list adapter's listener.
 */
package app.scanner

import android.content.Intent
import android.view.View
import app.document.Document
import app.ui.camera.CameraBinding
import app.renbeza.PreviousDocumentAdapter
import app.ui.document.DocumentAdapter as DocumentListAdapter
import io.valretec.core.data.model.document.PreviousDocument
import io.valretec.scan_document.ui.camera.CameraActivity
import io.valretec.scan_document.ui.edit.EditActivity
import java.util.ArrayList

class ItemClickListener(
    val type: Int,
    val context: Any,
    val data: Any
): View.OnClickListener {

    override fun onClick(view: View) {
        when(this.type) {
            0 -> {
                // These casts throw ClassCastException when the arguments do not match the type
                // code.
                val binding = context as CameraBinding
                val activity = data as CameraActivity
                // A hidden edit thumbnail makes the click do nothing.
                if(binding.ivEdit.visibility == View.VISIBLE) {
                    val i = Intent(activity, EditActivity::class.java)
                    // putParcelableArrayListExtra takes an ArrayList, so the view model's pages
                    // are copied into one; 1002 identifies the result coming back from
                    // EditActivity.
                    i.putParcelableArrayListExtra("LIST_PAGES", ArrayList(activity.viewModel.pages))
                    activity.startActivityForResult(i, 1002)
                }
            }
            1 -> {
                val adapter = context as PreviousDocumentAdapter
                val document = data as PreviousDocument
                // With no callback set, the click is ignored.
                adapter.onDocumentClick?.invoke(document)
            }
            else -> {
                val adapter = context as DocumentListAdapter
                val document = data as Document
                adapter.listener?.onClick(document)
            }
        }
    }

}
