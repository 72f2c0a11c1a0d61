/*
 * Abstract binding for the main screen, holding the root ConstraintLayout and the bottom
 * navigation view. The constructor takes the layout before the navigation view, which is the
 * opposite of the field order.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import binding.DataBindingUtil;

public abstract class MainNavigationBinding extends DataBindingUtil {
    public final BottomNavigationView navigation;
    public final ConstraintLayout layoutRoot;

    public MainNavigationBinding(Object object, View view, ConstraintLayout constraintLayout, BottomNavigationView bottomNavigationView) {
        super(view, 0, object);
        this.layoutRoot = constraintLayout;
        this.navigation = bottomNavigationView;
    }
}
