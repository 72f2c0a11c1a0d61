package app.viewmodel3;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

// Stands in for Hilt's FragmentComponentManager (dagger.hilt.android.internal.managers).
public class f_2 extends FragmentComponentManager {
    /** The app's components are not Hilt-generated: the fragment one is built as ComponentManager builds it. */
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
