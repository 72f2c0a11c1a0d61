/*
 * Registers a ContextAvailableCallback when constructed, builds one zd.a_2 on the first h() call
 * and returns that object's own h() result, and passes the default ViewModel factory through
 * yd.a_2.a.
 */
package io.valretec.testapp.ui.main;

import androidx.lifecycle.ViewModelProvider;

import callbacks.ContextAvailableCallback;

import ce.b_2;

import io.valretec.testapp.ui.base.activity.BaseActivity;

public abstract class Hilt_MainActivity extends BaseActivity implements b_2 {
    /**
     * volatile lets the unlocked first check in h() see a fully built manager that another thread
     * published.
     */
    public volatile zd.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MainActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback(this));
    }

    // Lazily creates the component manager under a lock (double-checked).
    @Override
    public final Object h() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new zd.a_2(this);
                }
            }
        }
        return this.componentManager.h();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return yd.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
