/*
 * Gives the document-details fragment, inflated from fragment_document_details, a g_2 context
 * wrapper and injects it through DocumentDetailsFragmentInjector on first attach. The injector
 * object comes from h(), which builds one f_2 behind componentLock and returns its h() result.
 * That result must implement the injector interface, or the cast in onAttach throws
 * ClassCastException. The ViewModel factory is whatever yd.a_2.b builds from this fragment and the
 * default one.
 */
package io.valretec.testapp.ui.main.documentdetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.k_2;
import androidx.lifecycle.ViewModelProvider;

import ce.b_2;

import dagger.hilt.internal.Preconditions;

import documentdetails.DocumentDetailsFragmentInjector;

import io.valretec.prodapp.R;

import app.viewmodel3.f_2;
import app.viewmodel3.g_2;

public abstract class Hilt_DocumentDetailsFragment extends k_2 implements b_2 {
    public g_2 componentContext;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean disableContextFix;
    public boolean injected = false;

    public Hilt_DocumentDetailsFragment() {
        super(R.layout.fragment_document_details);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            DocumentDetailsFragmentInjector injector = (DocumentDetailsFragmentInjector) h();
            injector.injectDocumentDetailsFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(this.componentContext == null || f_2.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            DocumentDetailsFragmentInjector injector = (DocumentDetailsFragmentInjector) h();
            injector.injectDocumentDetailsFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext returns a new inflater bound to a g_2 built from the original inflater
        // and this fragment, so views inflated for this fragment see that context.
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
        // The base context is read only once: later calls keep the first wrapper and the
        // disableContextFix value computed alongside it, even if super.getContext changes.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new g_2(context, this);
            this.disableContextFix = wd.a_2.a(super.getContext());
        }
    }

    // Lazily creates the component manager under a lock (double-checked).
    @Override
    public final Object h() {
        // volatile on componentManager lets this unlocked check see a fully built f_2 written by
        // another thread; the second check inside the lock stops two threads from building two.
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
