/*
 * Declares the views of a two-button dialog (cancel and confirm buttons plus title and body text
 * views) and the title and body strings. A subclass pushes these strings into the views through
 * its setTitle and setBody.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public abstract class TwoButtonDialogBinding extends m3.d_2 {
    public static final int DEFAULT_ID = 0;
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final TextView titleView;
    public final TextView bodyView;
    /**
     * Set these through the setters, because direct assignment leaves the dirty bits unchanged.
     */
    public String title;
    public String body;

    public TwoButtonDialogBinding(final Object bindingComponent, final View root, final AppCompatButton cancelButton, final AppCompatButton confirmButton, final TextView titleView, final TextView bodyView) {
        super(root, 0, bindingComponent);

        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

    public abstract void setTitle(String title);

    public abstract void setBody(String body);
}
