/*
 * Holds the scorecard screen's state: a state flow exposed as LiveData, the loadingState and
 * errorState fields, and a LiveData fed by the StateFlow from appModule.d(). The constructor wraps
 * that StateFlow in a FileFlowSource and passes it to ScorecardFlowSource together with the
 * getScorecard reference. It then exposes the result as scorecardLiveData.
 */
package io.valretec.testapp.ui.main.scorecard;

import androidx.camera.core.impl.h1_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k_2;
import androidx.lifecycle.m0_2;

import kotlinx.coroutines.flow.StateFlow;
import flows.FileFlowSource;
import kotlinx.coroutines.flow.MutableStateFlow;
import flows.MutableStateFlowFactory;
import flows.ScorecardFlowSource;

import lifecycle.ViewModelScopes;

import app.usecase.ScorecardUseCase;

import scorecard.ScorecardLoadLambda;
import scorecardsupport.ScorecardViewModelHelper;

public final class ScorecardViewModel extends ViewModel {


    public final ScorecardUseCase repository;

    public final MutableStateFlow scorecardState;
    public final k_2 scorecardFlow;
    public final m0_2<Boolean> loadingState;
    public final m0_2<Boolean> exposedLoading;

    public final m0_2<Throwable> errorState;
    public final m0_2<Throwable> exposedError;

    public final k_2<Boolean> scorecardLiveData;

    public final ScorecardViewModelHelper viewModelHelper;

    public ScorecardViewModel(h1_2 appModule, ScorecardUseCase repository) {
        this.repository = repository;

        // Starts out holding null. scorecardFlow is the LiveData view of this same flow.
        scorecardState = MutableStateFlowFactory.create(null);
        scorecardFlow = ViewModelScopes.asLiveData(scorecardState);

        loadingState = new m0_2<Boolean>();
        // exposedLoading and exposedError are the same objects as loadingState and errorState, not
        // copies.
        exposedLoading = loadingState;

        errorState = new m0_2<Throwable>();
        exposedError = errorState;

        StateFlow documentSource = appModule.d();
        FileFlowSource fileFlow = new FileFlowSource(documentSource);

        // Function reference to getScorecard(boolean), applied to the source flow.
        ScorecardLoadLambda fetchScorecard = new ScorecardLoadLambda(2, this,
                ScorecardViewModel.class,
                "getScorecard",
                "getScorecard(Z)V",
                4);
        ScorecardFlowSource loadFlow = new ScorecardFlowSource(fetchScorecard, fileFlow);

        // Converts the combined flow to LiveData. The helper is created last and receives this
        // view model after every other field is assigned.
        scorecardLiveData = ViewModelScopes.asLiveData(loadFlow);
        viewModelHelper = new ScorecardViewModelHelper(this);
    }
}
