/*
 * Injects the document fragment, which uses the fragment_document layout, at most once through
 * DocumentFragmentInjector, whichever onAttach overload runs. Both overloads are final and follow
 * the same order: call super, build componentContext, then inject if the injected flag is still
 * false. The injector comes from h(), which lazily builds one f_2, while getContext and
 * onGetLayoutInflater serve g_2 wrappers built around this fragment.
 */
package io.valretec.testapp.ui.main.documentdetails.document;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.k_2;
import androidx.lifecycle.ViewModelProvider;

import ce.b_2;

import dagger.hilt.internal.Preconditions;

import document.DocumentFragmentInjector;

import io.valretec.prodapp.R;

import app.viewmodel3.f_2;
import app.viewmodel3.g_2;

public abstract class Hilt_DocumentFragment extends k_2 implements b_2 {
    public g_2 componentContext;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean disableContextFix;
    public boolean injected = false;

    public Hilt_DocumentFragment() {
        super(R.layout.fragment_document);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            DocumentFragmentInjector injector = (DocumentFragmentInjector) h();
            injector.injectDocumentFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(this.componentContext == null || f_2.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            DocumentFragmentInjector injector = (DocumentFragmentInjector) h();
            injector.injectDocumentFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new g_2(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Trace: on a first call with no base context, componentContext is null and
        // disableContextFix is still false, so this returns null without building anything; once a
        // base context exists, the wrapper is built and returned.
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
            // disableContextFix is derived from the same base context at the moment the wrapper is
            // built. It is not recomputed, since this block runs only while componentContext is
            // null.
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
