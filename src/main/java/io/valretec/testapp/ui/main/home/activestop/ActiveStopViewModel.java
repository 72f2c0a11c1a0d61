/*
 * Holds the active-stop screen's state and exposes each piece twice: as a mutable holder, and as
 * either a read view of the same object or a LiveData converted from a state flow. The constructor
 * wires every stream in one pass. documentMode joins the active stop with the settings update
 * flow, and locationUpdates merges a connection-change source with a FileFlowSource. Two state
 * flows hold a boolean mode and a selected stop. refresh then loads data by launching
 * GetActiveStopJob in the ViewModel's coroutine scope.
 */
package io.valretec.testapp.ui.main.home.activestop;

import app.usecase.stop.StopQueryUseCase;
import app.usecase.stop.StopStatusUseCase;
import app.usecase.stop.StopUpdateUseCase;

import android.location.Location;

import androidx.camera.core.impl.h1_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o_2;

import app.document.Document2;
import app.model.stop.ActiveStop;
import app.settings.SettingsManager;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import activestop.coroutines.ActiveTripCheck;
import activestop.coroutines.ConnectionChangeFunction;
import activestop.coroutines.GetActiveStopJob;
import stop.LocationCallbackHandler;

import kotlinx.coroutines.channels.BufferOverflow;

import flow.BufferedFlow;
import flows.CombinedFlow;
import flows.FileFlowSource;
import flow.MergedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import flows.MutableStateFlowFactory;

import java.util.List;

import ui.DialogUtils;

import kotlin.coroutines.EmptyCoroutineContext;

import lifecycle.ViewModelScopes;

import app.document.filter.ResultDocumentFilter;

public final class ActiveStopViewModel extends ViewModel {

  public final StopQueryUseCase repository;
  public final ResultDocumentFilter locationProvider;
  public final StopStatusUseCase preferences;
  public final StopUpdateUseCase settings;
  
  public final MutableLiveData<ActiveStop> mutableActiveStop;
  public final MutableLiveData activeStop;
  public final LiveData documentMode;
  public final LiveData documentModeLiveData;
  public final MutableLiveData<List<Document2>> mutableDocuments;
  public final MutableLiveData<List<Document2>> documents;
  public final MutableStateFlow mutableDocumentMode;
  public final MutableStateFlow selectedStop;
  public final LiveData selectedStopLiveData;
  public final LiveData locationUpdates;
  public final LocationCallbackHandler locationCallback;
  /**
   * Starts null; no code in this class assigns it.
   */
  public Location lastLocation;

  public ActiveStopViewModel(h1_2 documentDependencies, StopQueryUseCase repository, ResultDocumentFilter documentDashboardFeature, StopStatusUseCase preferences, StopUpdateUseCase settings) {

    this.repository = repository;
    this.locationProvider = documentDashboardFeature;
    this.preferences = preferences;
    this.settings = settings;
    
    // Created with an initial value of null, so an observer that attaches before any stop is
    // loaded receives null rather than nothing.
    this.mutableActiveStop = new MutableLiveData<>(null);
    // Plain reference assignment, so this is the same object as mutableActiveStop and a write
    // through either is seen by both.
    this.activeStop = mutableActiveStop;
    // The document mode is derived from the active stop combined with the settings update flow.
    this.documentMode = ViewModelScopes.asLiveData(new CombinedFlow(DialogUtils.buffer(new BufferedFlow<>(new o_2(activeStop, null), EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND), -1), ((SettingsManager) documentDependencies.a).updateFlow, new ActiveTripCheck(this)));
    // The no-argument constructor leaves the value unset, so observers get nothing until the first
    // setValue or postValue; documents is this same object.
    this.mutableDocuments = new MutableLiveData<>();
    this.documents = mutableDocuments;
    // Starts false. documentModeLiveData only mirrors this flow and is separate from the derived
    // documentMode above, so setting one does not change the other.
    this.mutableDocumentMode = MutableStateFlowFactory.create(false);
    this.documentModeLiveData = ViewModelScopes.asLiveData(mutableDocumentMode);
    // Starts null until a stop is selected; selectedStopLiveData follows each value written here.
    this.selectedStop = MutableStateFlowFactory.create(null);
    this.selectedStopLiveData = ViewModelScopes.asLiveData(selectedStop);
    // The connection-change source receives this ViewModel together with the name getActiveStop
    // and its signature string. Its output is merged with a FileFlowSource built from
    // documentDependencies.d().
    this.locationUpdates = ViewModelScopes.asLiveData(new MergedFlow(new ConnectionChangeFunction(2, this, ActiveStopViewModel.class, "getActiveStop", "getActiveStop(Z)V", 4), new FileFlowSource(documentDependencies.d())));
    // Built last, once every stream exists, and handed to the launcher on each refresh.
    this.locationCallback = new LocationCallbackHandler(this);
  }

  /**
   * Each call launches a new GetActiveStopJob bound to this ViewModel and passes locationCallback
   * alongside it to the launcher.
   */
  public final void refresh() {
    CoroutineScope viewModelScope = ViewModelScopes.viewModelScope(this);
    GetActiveStopJob getActiveStopJob = new GetActiveStopJob(this);
    CoroutineLauncher.launchFrom$default(viewModelScope, locationCallback, null, getActiveStopJob, 2);
  }
}
