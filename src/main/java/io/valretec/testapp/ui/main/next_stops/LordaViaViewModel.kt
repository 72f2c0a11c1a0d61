/*
 * Fetches the stops for one load and exposes them, along with a loading flag and any error, as
 * LiveData. The load id and number come from SavedStateHandle. The single fetch starts in init, so
 * it runs once per ViewModel instance and is not repeated when a fragment re-observes after a
 * configuration change. A failed fetch goes to exceptionHandler, which clears the loading flag and
 * publishes the throwable.
 */
package io.valretec.testapp.ui.main.next_stops

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.logging.AppLog
import app.repository.RemoteRepository

@HiltViewModel
class LordaViaViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: RemoteRepository
) : ViewModel() {

    /**
     * Holds null until getStops returns, so observers of stops first receive null.
     */
    val stateFlow = MutableStateFlow<GetStops?>(null)
    val stops = stateFlow.asStateFlow().asLiveData()

    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableError = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = mutableError

    /**
     * Without this handler, a throwing getStops would leave loading stuck at true, because the
     * later postValue(false) is skipped.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        AppLog.e(throwable)
        mutableLoading.postValue(false)
        mutableError.postValue(throwable)
    }

    /**
     * Falls back to -1 when "load_id" is absent, and that value is still passed to getStops.
     */
    val loadId = savedStateHandle.get<Int>("load_id") ?: -1
    val loadNumber: String? = savedStateHandle["load_number"]

    init {
        viewModelScope.launch(exceptionHandler) {
            mutableLoading.postValue(true)
            stateFlow.value = repository.getStops(loadId)
            mutableLoading.postValue(false)
        }
    }
}
