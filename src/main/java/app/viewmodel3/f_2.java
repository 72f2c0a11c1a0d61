package app.viewmodel3;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

// Stands in for Hilt's FragmentComponentManager (dagger.hilt.android.internal.managers); the
// component comes from the tree's ComponentManager, which builds it from the host activity's.
public class f_2 extends FragmentComponentManager {
    private final ComponentManager manager;

    public f_2(Fragment fragment) {
        super(fragment);
        manager = new ComponentManager(fragment);
    }

    @Override
    public Object generatedComponent() {
        return manager.generatedComponent();
    }

    /** The activity a (possibly wrapped) context belongs to. */
    public static Context b(Context context) {
        return findActivity(context);
    }

    /** The fragment's component, created on first use. */
    public Object h() {
        return generatedComponent();
    }
}
