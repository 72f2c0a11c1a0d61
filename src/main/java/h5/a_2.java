/*
 * Adapts the pager's fragment creation to an abstract method: FragmentStateAdapter asks
 * createFragment for each page position, and the call goes straight to z, which subclasses
 * implement.
 */
package h5;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

// Stands in for androidx.viewpager2.adapter.FragmentStateAdapter (z = createFragment).
public abstract class a_2 extends FragmentStateAdapter {
    public a_2(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public abstract Fragment z(int position);

    @Override
    public final Fragment createFragment(int position) {
        return z(position);
    }
}
