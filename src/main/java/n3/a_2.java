package n3;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** Stands in for androidx.databinding.adapters.TextViewBindingAdapter: a() is setText. */
public final class a_2 {
    public static void a(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
