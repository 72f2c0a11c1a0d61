/*
 * Holds a document list item's card and its title, subtitle and action text views as final fields,
 * each set once by the constructor. getRoot returns the card, and nothing here looks views up or
 * checks them.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

public final class DocumentItemHolder {

    // views
    @NonNull
    public final TextView actionText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final CardView cardRoot;


    public DocumentItemHolder(@NonNull final CardView cardRoot, @NonNull final AppCompatTextView titleText, @NonNull final AppCompatTextView subtitleText, @NonNull final TextView actionText) {
        this.cardRoot = cardRoot;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @NonNull
    public CardView getRoot() {
        return cardRoot;
    }
}
