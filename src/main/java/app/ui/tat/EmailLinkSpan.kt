/*
 * A clickable text span that opens an email client to write to a fixed address, and draws its text
 * without an underline in a fixed color.
 */
package app.ui.tat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.Toast
import io.valretec.tat.ui.TATFragment

class EmailLinkSpan(val fragment: TATFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:info@outreach.example"))
        try {
            // context is null once the fragment is detached, and the call is then skipped. If no
            // app can handle the mailto intent, a short toast in the centre of the screen says so
            // instead.
            fragment.context?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val toast = Toast.makeText(fragment.requireActivity(), "There is no email client installed.", Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    override fun updateDrawState(drawState: TextPaint) {
        super.updateDrawState(drawState)
        // Overrides the default link look set by super, replacing the underline and the link
        // color.
        drawState.isUnderlineText = false
        drawState.color = Color.parseColor("#FF0075FF")
    }
}
