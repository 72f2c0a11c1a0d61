/*
 * Declares the views of a one-button dialog (an OK button plus title and body text views) and the
 * title and body strings. A subclass turns these strings into view text through setTitle and
 * setBody.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public abstract class OneButtonDialogBinding extends m3.d_2 {
    public static final int DEFAULT_ID = 0;
    public final AppCompatButton okButton;
    public final TextView titleView;
    public final TextView bodyView;
    /**
     * Assigning these fields directly skips the dirty marking that the setters perform.
     */
    public String title;
    public String body;

    public OneButtonDialogBinding(final Object bindingComponent, final View root, final AppCompatButton okButton, final TextView titleView, final TextView bodyView) {
        super(root, 0, bindingComponent);

        this.okButton = okButton;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

    public abstract void setTitle(String title);

    public abstract void setBody(String body);
}
