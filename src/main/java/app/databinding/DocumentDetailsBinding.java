package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_document_details: back and send-by-email buttons, the no-connection banner,
 * the Document and Notes tabs with their pager, and the title and subtitle. The fragment finds
 * them and passes them in.
 */
public final class DocumentDetailsBinding {
    @NonNull
    public final AppCompatImageButton btnBack;
    @NonNull
    public final AppCompatImageButton btnSendEmail;
    // The no-connection banner (a NoActivityBinding from layout_no_activity).
    @NonNull
    public final m3.d_2 statusBar;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final AppCompatTextView title;

    public DocumentDetailsBinding(@NonNull AppCompatImageButton btnBack,
            @NonNull AppCompatImageButton btnSendEmail, @NonNull m3.d_2 statusBar,
            @NonNull ViewPager2 pager, @NonNull TabLayout tab, @NonNull AppCompatTextView tvSubtitle,
            @NonNull AppCompatTextView title) {
        this.btnBack = btnBack;
        this.btnSendEmail = btnSendEmail;
        this.statusBar = statusBar;
        this.pager = pager;
        this.tab = tab;
        this.tvSubtitle = tvSubtitle;
        this.title = title;
    }
}
