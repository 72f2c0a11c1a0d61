/*
 * Bundles four views of one item layout (a LinearLayoutCompat container, an icon image and two
 * text views for title and subtitle) as final fields. The constructor sets them once, and the
 * class has no logic of its own.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class ItemLayoutViews {
    public final LinearLayoutCompat container;
    public final AppCompatImageView icon;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    public ItemLayoutViews(final LinearLayoutCompat container, final AppCompatImageView icon, final AppCompatTextView titleView, final AppCompatTextView subtitleView) {
        this.container = container;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
