/*
 * Abstract binding for a card with a content layout, a list and two bindable values, expanded and
 * title. The getters only read the protected fields. Storing those values, and any view update
 * that follows, is left to the subclass setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import binding.DataBindingUtil;

public abstract class CardListBinding extends DataBindingUtil {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Both stay null until a subclass setter stores them, so the getters can return null.
     */
    protected Boolean expanded;
    protected String title;
    public final CardView cardRoot;
    public final LinearLayout llContent;
    public final RecyclerView rcvList;

    public CardListBinding(Object object, View view, CardView cardView, LinearLayout linearLayout, RecyclerView recyclerView) {
        super(view, 0, object);
        this.cardRoot = cardView;
        this.llContent = linearLayout;
        this.rcvList = recyclerView;
    }

    public Boolean getExpanded() {
        return expanded;
    }

    public String getTitle() {
        return title;
    }

    public abstract void setExpanded(Boolean bool);

    public abstract void setTitle(String str);
}
