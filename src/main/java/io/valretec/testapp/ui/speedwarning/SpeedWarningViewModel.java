/*
 * Holds speed-warning screen state: one mutable state flow, starting at null, feeds two derived
 * flows that are exposed through ViewModelScopes.stateIn.
 */
package io.valretec.testapp.ui.speedwarning;

import androidx.camera.core.impl.h1_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k_2;

import app.settings.SettingsManager;

import speedwarning.SpeedLimitInfo;
import speedwarning.SpeedWarningSource;
import speedwarning.UiStateMapper;

import flows.CombinedWarningFlow;
import flows.FileFlowSource;
import kotlinx.coroutines.flow.MutableStateFlow;
import flows.MutableStateFlowFactory;

import lifecycle.ViewModelScopes;

public final class SpeedWarningViewModel extends ViewModel {
    public final h1_2 dependencies;
    public final k_2 warningState;
    public final k_2 uiState;
    public final MutableStateFlow stateFlow;

    public SpeedWarningViewModel(h1_2 dependencies) {
        this.dependencies = dependencies;
        // Both derived flows below are built over this same flow instance.
        MutableStateFlow state = MutableStateFlowFactory.create(null);
        this.stateFlow = state;
        this.uiState = ViewModelScopes.stateIn(new UiStateMapper(state));
        // Combines the flow reached from state through FileFlowSource and SpeedWarningSource with
        // documentSource and a SpeedLimitInfo built from 3 and null; the cast of dependencies.a to
        // SettingsManager throws ClassCastException if it holds another type.
        this.warningState = ViewModelScopes.stateIn(new CombinedWarningFlow(new SpeedWarningSource(new FileFlowSource(state)), ((SettingsManager) dependencies.a).documentSource, new SpeedLimitInfo(3, null)));
    }

}
