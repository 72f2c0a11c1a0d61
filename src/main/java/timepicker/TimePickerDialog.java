package timepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import formatting.TimeFormatter;

import java.util.Calendar;
import java.util.Date;

/**
 * A time picker shown as a sheet at the bottom of the screen, over a dimmed overlay that is added
 * straight to the window manager of the context's activity. The picked hour and minute are set on
 * the day of the selected date, and the result goes to the callback.
 */
public class TimePickerDialog {

    /**
     * Receives the picked date and time.
     */
    public interface ObserverListener {
        void onArrivalSet(Date date);
    }

    /**
     * The overlay view and the window manager it is added to while the picker shows.
     */
    public static final class Sheet {
        public final WindowManager windowManager;
        public final View contentView;

        Sheet(WindowManager windowManager, View contentView) {
            this.windowManager = windowManager;
            this.contentView = contentView;
        }

        /** The same view, under the name the stop screens' teardown reads. */
        public View getView() {
            return contentView;
        }
    }

    public final Context context;
    /**
     * Whether the back key closes the picker.
     */
    public final boolean cancelable;
    /**
     * Whether a touch on the overlay outside the sheet closes the picker.
     */
    public final boolean dismissOnTouchOutside;
    /**
     * The display mode the picker was built with; 1 is hours and minutes, the only one there is.
     */
    public final int mode;
    public final int accentColor;
    public final int textColor;
    public final boolean showTitle;
    /**
     * With the buttons, the time is reported on OK; without them, on every change.
     */
    public final boolean showButtons;
    public final Sheet sheet;

    /**
     * True while the overlay is added to the window manager.
     */
    public boolean displaying;
    /**
     * The date whose time is shown first and whose day the picked time is set on; now when null.
     */
    public Date selectedDate;
    public String title;
    public ObserverListener callback;

    private final TextView titleView;
    private final TimePicker picker;

    TimePickerDialog(TimePickerDialogBuilder builder) {
        context = builder.context;
        cancelable = builder.cancelable;
        dismissOnTouchOutside = builder.dismissOnTouchOutside;
        mode = builder.style;
        accentColor = builder.accentColor;
        textColor = builder.textColor;
        showTitle = builder.showTitle;
        showButtons = builder.showButtons;
        callback = builder.listener;

        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // Clicks on the sheet stay on the sheet, so only the overlay around it closes the picker.
        content.setClickable(true);

        titleView = new TextView(context);
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setTextColor(textColor);
        titleView.setTextSize(18);
        content.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        picker = new TimePicker(context);
        picker.setIs24HourView(builder.formatter != null ? builder.formatter.is24Hour() : DateFormat.is24HourFormat(context));
        content.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (showButtons) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setGravity(Gravity.END);
            Button cancel = new Button(context);
            cancel.setText(android.R.string.cancel);
            cancel.setTextColor(textColor);
            cancel.setOnClickListener(v -> dismiss());
            Button ok = new Button(context);
            ok.setText(android.R.string.ok);
            ok.setTextColor(accentColor);
            ok.setOnClickListener(v -> {
                dismiss();
                report();
            });
            buttons.addView(cancel);
            buttons.addView(ok);
            content.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            picker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
                if (displaying) {
                    report();
                }
            });
        }

        FrameLayout overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x80000000);
        overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        overlay.setOnClickListener(v -> {
            if (dismissOnTouchOutside) {
                dismiss();
            }
        });
        // Focusable so the overlay receives the back key while it shows.
        overlay.setFocusableInTouchMode(true);
        overlay.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (cancelable && event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        });

        sheet = new Sheet((WindowManager) context.getSystemService(Context.WINDOW_SERVICE), overlay);
    }

    public TimePickerDialog withSelectedTime(Date date) {
        selectedDate = date;
        return this;
    }

    public TimePickerDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public void onTimeSelected(ObserverListener listener) {
        callback = listener;
    }

    public Sheet getOverlay() {
        return sheet;
    }

    public boolean isShowing() {
        return displaying;
    }

    public void setShowing(boolean showing) {
        displaying = showing;
    }

    /**
     * Adds the overlay to the window, showing the title (when there is one and titles are on) and
     * the time of the selected date. Does nothing while it already shows.
     */
    public void show() {
        if (displaying) {
            return;
        }
        titleView.setText(title);
        titleView.setVisibility(showTitle && title != null ? View.VISIBLE : View.GONE);
        Calendar calendar = Calendar.getInstance();
        if (selectedDate != null) {
            calendar.setTime(selectedDate);
        }
        picker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        picker.setMinute(calendar.get(Calendar.MINUTE));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                0,
                PixelFormat.TRANSLUCENT);
        sheet.windowManager.addView(sheet.contentView, params);
        displaying = true;
        sheet.contentView.requestFocus();
    }

    /**
     * Takes the overlay off the window if it is on one.
     */
    public void dismiss() {
        displaying = false;
        if (sheet.contentView.getWindowToken() != null) {
            sheet.windowManager.removeView(sheet.contentView);
        }
    }

    private void report() {
        Calendar calendar = Calendar.getInstance();
        if (selectedDate != null) {
            calendar.setTime(selectedDate);
        }
        calendar.set(Calendar.HOUR_OF_DAY, picker.getHour());
        calendar.set(Calendar.MINUTE, picker.getMinute());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (callback != null) {
            callback.onArrivalSet(calendar.getTime());
        }
    }

    /**
     * Collects the picker's settings; set them with the chained setters or straight on the fields.
     */
    public static class TimePickerDialogBuilder {
        public final Context context;
        public boolean cancelable = true;
        public boolean dismissOnTouchOutside = false;
        public int style = 1;
        public int accentColor = Color.BLACK;
        public int textColor = Color.BLACK;
        public boolean showTitle = true;
        public boolean showButtons = true;
        public ObserverListener listener;
        /**
         * The clock the picker shows; the device's 12/24-hour setting when null.
         */
        public TimeFormatter formatter;

        public TimePickerDialogBuilder(Context context) {
            this.context = context;
        }

        public TimePickerDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public TimePickerDialogBuilder setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public TimePickerDialogBuilder setMode(int mode) {
            this.style = mode;
            return this;
        }

        public TimePickerDialogBuilder setAccentColor(int accentColor) {
            this.accentColor = accentColor;
            return this;
        }

        public TimePickerDialogBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public TimePickerDialogBuilder listener(ObserverListener listener) {
            this.listener = listener;
            return this;
        }

        public TimePickerDialog build() {
            return new TimePickerDialog(this);
        }
    }

    /**
     * The same builder, under the name the active stop screen uses.
     */
    public static class Builder extends TimePickerDialogBuilder {
        public Builder(Context context) {
            super(context);
        }
    }
}
