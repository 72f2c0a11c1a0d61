package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Data-binding base of the edit screen (activity_edit): the page pager, the page number, the
 * filter buttons and the page actions. Set the variables through their setters so the views
 * refresh: page is the number shown, showActionMenu and hideFilters decide whether the filter
 * buttons show (only with showActionMenu true and hideFilters not true); currentPage and
 * selectedPage are kept for the screen.
 */
public abstract class EditActivityBinding extends m3.d_2 {
    public final ViewPager2 pageView;
    public final AppCompatTextView tvPage;
    public final View layoutFilters;
    public final AppCompatTextView none;
    public final AppCompatTextView black;
    public final AppCompatTextView color;
    public final AppCompatTextView photo;
    public final AppCompatImageButton saveAction;
    public final AppCompatImageButton continueAction;
    public final AppCompatImageButton deleteAction;
    public final AppCompatImageButton cropAction;
    public final AppCompatImageButton rotateAction;

    /** The pager (pageView) under the name the page actions use. */
    public final ViewPager2 viewPager;

    protected Integer mPage;
    protected Boolean mShowActionMenu;
    protected Boolean mHideFilters;
    protected Integer mCurrentPage;
    protected Integer mSelectedPage;

    public EditActivityBinding(m3.b_2 bindingComponent, View root, ViewPager2 pageView, AppCompatTextView tvPage,
                               View layoutFilters, AppCompatTextView none, AppCompatTextView black,
                               AppCompatTextView color, AppCompatTextView photo, AppCompatImageButton saveAction,
                               AppCompatImageButton continueAction, AppCompatImageButton deleteAction,
                               AppCompatImageButton cropAction, AppCompatImageButton rotateAction) {
        super(root, 0, bindingComponent);
        this.pageView = pageView;
        this.tvPage = tvPage;
        this.layoutFilters = layoutFilters;
        this.none = none;
        this.black = black;
        this.color = color;
        this.photo = photo;
        this.saveAction = saveAction;
        this.continueAction = continueAction;
        this.deleteAction = deleteAction;
        this.cropAction = cropAction;
        this.rotateAction = rotateAction;
        this.viewPager = pageView;
    }

    public Integer getPage() {
        return mPage;
    }

    public Boolean getShowActionMenu() {
        return mShowActionMenu;
    }

    public Boolean getHideFilters() {
        return mHideFilters;
    }

    public Integer getCurrentPage() {
        return mCurrentPage;
    }

    public Integer getSelectedPage() {
        return mSelectedPage;
    }

    public abstract void setPage(Integer page);

    public abstract void setShowActionMenu(Boolean showActionMenu);

    public abstract void setHideFilters(Boolean hideFilters);

    public abstract void setCurrentPage(Integer currentPage);

    public abstract void setSelectedPage(Integer selectedPage);
}
