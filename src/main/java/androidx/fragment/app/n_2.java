package androidx.fragment.app;

import android.content.res.Configuration;

// Stands in for androidx.fragment.app.FragmentActivity; j is its configuration-change listener
// (the fragment state is noted as not saved).
public class n_2 extends FragmentActivity {
    public static void j(n_2 activity, Configuration newConfig) {
        activity.mFragments.noteStateNotSaved();
    }
}
