/*
 * Plain holder for a screen's views, not a data binding. Its two constructors fill the same fields
 * with different kinds of view. One takes guidelines, an image view, a linear layout and a text
 * view; the other takes an image button, a NoActivityBinding, a ViewPager2, a TabLayout and two
 * text views. Callers must know which constructor built an instance before casting a field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutHolder {
    public final View contentView;
    public final View pager;
    public final View primaryView;
    public final ConstraintLayout root;
    /**
     * Typed Object because it holds a Guideline from the first constructor but a NoActivityBinding
     * from the second.
     */
    public final Object secondaryView;
    public final View tabs;
    public final AppCompatTextView titleView;

    public TabLayoutHolder(ConstraintLayout constraintLayout, Guideline guideline, Guideline guideline2, Guideline guideline3, AppCompatImageView appCompatImageView, LinearLayout linearLayout, AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.primaryView = guideline;
        this.secondaryView = guideline2;
        this.pager = guideline3;
        this.tabs = appCompatImageView;
        this.contentView = linearLayout;
        this.titleView = appCompatTextView;
    }

    public TabLayoutHolder(ConstraintLayout constraintLayout, AppCompatImageButton appCompatImageButton, NoActivityBinding noActivityBinding, ViewPager2 viewPager2, TabLayout tabLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.root = constraintLayout;
        this.primaryView = appCompatImageButton;
        this.secondaryView = noActivityBinding;
        this.pager = viewPager2;
        this.tabs = tabLayout;
        this.titleView = appCompatTextView;
        this.contentView = appCompatTextView2;
    }
}
