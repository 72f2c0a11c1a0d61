package io.valretec.authentication.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.injection.ActivityInjectCallback;
import app.viewmodel2.HiltViewModels;
import app.viewmodel3.ActivityComponentManager;

import hiltinternal.GeneratedComponentManager;

/**
 * Base for AuthenticationActivity. Its component is built lazily on first request and reused
 * afterwards; ActivityInjectCallback injects the activity once its context is available.
 */
public abstract class Hilt_AuthenticationActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_AuthenticationActivity() {
        // Registered in the constructor, before any context is available to the activity.
        addOnContextAvailableListener(new ActivityInjectCallback(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModels.fromActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field ensures only one ActivityComponentManager is
        // built and shared.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }
}
