package app.input

import android.view.Choreographer
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import java.lang.ref.WeakReference
import text.StyledText
import text.TextSpan

/**
 * Holds the input state and the open connections for an [AndroidComposeView].
 */
class TextInputSession(
    view: AndroidComposeView,
    val device: InputService
) {

    init {
        // Created for their side effects; the results are not kept.
        ComposeViewHolder(view)
        Choreographer.getInstance()
    }

    /**
     * The containing [View].
     */
    val view: View = view

    val onListChanged: (List<EditCommand>) -> Unit = ListConsumer

    val onEditCommand: (InputAction) -> Unit = ObjectSink

    /**
     * The current platform input state.
     */
    val inputState: EditorState = EditorState(StyledText("", null, null, null), TextSpan.DEFAULT, null)

    val inputOptions: InputOptions = InputOptions.DEFAULT

    /**
     * Weak references let closed connections be collected; cleared entries stay in the list.
     */
    val connections = ArrayList<WeakReference<CameraViewModel>>()

    /**
     * NONE mode is unsynchronized, so this must only be read from one thread.
     */
    val inputConnection = lazy(LazyThreadSafetyMode.NONE, InputConnectionFactory(this))
}
