/*
 * Gives a speed-warning activity a lazily created ActivityComponentManager and a view-model
 * factory built from this activity. Injection is not run in this class; the constructor registers
 * a SpeedWarningContextListener with this activity.
 */
package io.valretec.testapp.ui.speedwarning;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel2.HiltViewModels;

import app.viewmodel3.ActivityComponentManager;

import hiltinternal.GeneratedComponentManager;

import speedwarning.SpeedWarningContextListener;

public abstract class Hilt_SpeedWarningActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SpeedWarningActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new SpeedWarningContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModels.fromActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids the lock once the manager exists; the second, inside it, keeps
        // creation to one instance.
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
