package androidx.fragment.app;

// Stands in for androidx.fragment.app.Fragment; d is the fragment's view-state restore step
// (performCreateView's lambda: the view lifecycle owner restores the saved view registry state).
public class k_2 extends Fragment {
    public k_2() {
        super();
    }

    public k_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    public static void d(k_2 fragment) {
        fragment.mViewLifecycleOwner.performRestore(fragment.mSavedViewRegistryState);
        fragment.mSavedViewRegistryState = null;
    }
}
