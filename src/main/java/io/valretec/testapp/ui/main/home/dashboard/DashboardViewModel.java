/*
 * Keeps the dashboard state in a state flow that starts Idle and exposes it as LiveData. The
 * nested handler turns an uncaught coroutine error into a Failure state that carries the
 * throwable.
 */
package io.valretec.testapp.ui.main.home.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.dispatch.DatabaseWrapper;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlinx.coroutines.flow.MutableStateFlow;
import flows.MutableStateFlowFactory;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import lifecycle.ViewModelScopes;

public final class DashboardViewModel extends ViewModel {
  public final DatabaseWrapper navigator;
  /**
   * Initialized before state, which works because the handler reads state only when an error
   * arrives.
   */
  public final DashboardExceptionHandler exceptionHandler = new DashboardExceptionHandler();
  public final MutableStateFlow state = MutableStateFlowFactory.create(DashboardState.Idle.INSTANCE);
  public final LiveData<DashboardState> stateLiveData;

  public DashboardViewModel(DatabaseWrapper navigator) {

    this.navigator = navigator;
    this.stateLiveData = ViewModelScopes.asLiveData(state);
  }

  // Publishes uncaught coroutine errors as a failure state.
  private final class DashboardExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public DashboardExceptionHandler() {
      // Registering under CoroutineExceptionHandler.Key is how a coroutine context finds this
      // element as its exception handler.
      super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
      // Replaces whatever state was set, so only the latest error is kept.
      state.setValue(new DashboardState.Failure(th));
    }
  }
}
