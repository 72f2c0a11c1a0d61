/*
 * Wraps the context that FragmentComponentManager.createContextWrapper builds for a fragment, from
 * either a base context or an inflater. It adds no behaviour of its own, so every call reaches
 * that wrapper.
 */
package app.viewmodel3;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

// Stands in for Hilt's ViewComponentManager.FragmentContextWrapper, built through FragmentComponentManager.createContextWrapper.
public final class g_2 extends ContextWrapper {
    public g_2(Context base, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(base, fragment));
    }

    public g_2(LayoutInflater inflater, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(inflater, fragment));
    }
}
