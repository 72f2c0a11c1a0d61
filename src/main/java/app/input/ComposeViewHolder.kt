@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.input

import android.view.View
import androidx.compose.ui.platform.AndroidComposeView

/**
 * Keeps the compose view as a plain View for the lookup.
 */
class ComposeViewHolder(view: AndroidComposeView) {

    val view: View = view

    init {
        // The lazy value is created but not kept.
        lazy(LazyThreadSafetyMode.NONE, InputMethodManagerProvider(this))
    }
}
