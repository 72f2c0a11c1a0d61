package loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner over the screen while work runs. Built through {@link LoadingDialogBuilder} (also
 * reachable as {@link Builder}); shown and dismissed by the screen that owns it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressBar progress = new ProgressBar(getContext());
        setContentView(progress, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Only the spinner is drawn, centred, over a transparent window.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Shows the dialog for true and dismisses it for false.
     */
    public void setVisibility(boolean visible) {
        if (visible) {
            show();
        } else {
            dismiss();
        }
    }

    /**
     * Cancelable unless told otherwise; a dialog that is not cancelable ignores back presses and
     * outside touches.
     */
    public static class LoadingDialogBuilder {
        public final Context context;
        private boolean cancelable = true;

        public LoadingDialogBuilder(Context context) {
            this.context = context;
        }

        public boolean getCancelable() {
            return cancelable;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public LoadingDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialog build() {
            return new LoadingDialog(context, cancelable);
        }
    }

    /**
     * The same builder under its short name.
     */
    public static class Builder extends LoadingDialogBuilder {
        public Builder(Context context) {
            super(context);
        }
    }
}
