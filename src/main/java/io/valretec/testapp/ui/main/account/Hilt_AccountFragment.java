/*
 * Injects the account fragment once when it attaches. Both onAttach overloads build
 * componentContext first, then cast the object returned by h() to AccountFragmentInjector; h()
 * builds one f_2 on first use and returns that object's h() result. getContext returns the same
 * g_2 wrapper, onGetLayoutInflater clones the inflater into a new g_2, and the default ViewModel
 * factory goes through yd.a_2.b.
 */
package io.valretec.testapp.ui.main.account;

import account.AccountFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.k_2;
import androidx.lifecycle.ViewModelProvider;

import ce.b_2;

import dagger.hilt.internal.Preconditions;

import io.valretec.prodapp.R;

import app.viewmodel3.f_2;
import app.viewmodel3.g_2;

public abstract class Hilt_AccountFragment extends k_2 implements b_2 {
    public g_2 componentContext;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean disableContextFix;
    public boolean injected = false;

    public Hilt_AccountFragment() {
        super(R.layout.fragment_account);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Whichever overload runs first injects; the flag is set before the call, so a second
        // attach, or a retry after the injector throws, never injects again.
        if (!this.injected) {
            this.injected = true;
            AccountFragmentInjector injector = (AccountFragmentInjector) h();
            injector.injectAccountFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach passes only when f_2.b of the stored context is this same activity;
        // otherwise the check fails with the message shown.
        Preconditions.checkState(this.componentContext == null || f_2.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            AccountFragmentInjector injector = (AccountFragmentInjector) h();
            injector.injectAccountFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new g_2(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new g_2(context, this);
            this.disableContextFix = wd.a_2.a(super.getContext());
        }
    }

    // Lazily creates the component manager under a lock (double-checked).
    @Override
    public final Object h() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.h();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return yd.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
