/*
 * Holds the state of one stop's details screen. The stop id from saved state drives
 * getStopDetails, which reads the stored stop on the IO dispatcher, puts it into selectedStopFlow
 * and then asks callback to refresh from the server. selectedStopFlow feeds stopDetailsState
 * directly, and stopSummaryState after being combined with the settings flow. Loading and failure
 * are exposed through paired mutable and read-only LiveData. The arrival, departure and tracking
 * actions each launch in viewModelScope with callback as a context element. The hosting fragment
 * writes lastLocation.
 */
package io.valretec.testapp.ui.main.stop

import android.location.Location
import androidx.camera.core.impl.h1_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.document.Document2
import app.document.filter.ResultDocumentFilter
import flows.CombinedFlow
import flows.MutableStateFlowFactory
import flows.FileFlowSource as ReadOnlyFlow
import flows.ScorecardFlowSource as StopLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.util.Date
import lifecycle.ViewModelScopes
import app.model.stop.Details
import app.usecase.stop.StopUpdateUseCase as DocumentRepository
import app.usecase.stop.StopDetailsUseCase as RouteRepository
import app.usecase.stop.StopQueryUseCase as StopRepository
import app.usecase.stop.StopStatusUseCase as TripRepository
import app.settings.SettingsManager as SettingsStore
import stopdetails.RefreshCallback
import stopdetails.SummaryMapper

class StopDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    settingsStore: h1_2,
    val stopRepository: StopRepository,
    val routeRepository: RouteRepository,
    val tripRepository: TripRepository,
    val documentRepository: DocumentRepository,
    val locationProvider: ResultDocumentFilter
): ViewModel() {

    val selectedStopFlow = MutableStateFlowFactory.create<Details?>(null)
    val stopDetailsState = ViewModelScopes.toLiveData(ReadOnlyFlow(selectedStopFlow))
    /**
     * A null settings value yields null. Otherwise the location comes from the selected details
     * and their own radius. Without details or a details location, it falls back to the settings
     * latitude and longtitude with a radius of 5. For example, no details and settings of 40 and
     * -3 give LocationWrapper(40.0, -3.0, 5). If either coordinate is missing, SummaryMapper
     * receives null.
     */
    val stopSummaryState = ViewModelScopes.toLiveData(
        CombinedFlow(
            ReadOnlyFlow(selectedStopFlow),
            (settingsStore.a as SettingsStore).settingsFlow
        ) { op1, op2 ->
            op2?.let {
                val locationWrapper = op1?.let { detailsWrapper ->
                    detailsWrapper.location?.let {
                        LocationWrapper(it.latitude, it.longitude, detailsWrapper.radius)
                    }
                } ?: run {
                    op2.latitude?.let { latitude ->
                        op2.longtitude?.let {
                            LocationWrapper(latitude.toDouble(), it.toDouble(), 5)
                        }
                    }
                }
                SummaryMapper(locationWrapper)
            }
        }
    )

    val mutableStopDetails: MutableLiveData<List<Document2>> = MutableLiveData()
    val stopDetails : LiveData<List<Document2>> = mutableStopDetails

    val mutableLoading : MutableLiveData<Boolean> = MutableLiveData()
    val loading : LiveData<Boolean> = mutableLoading

    val mutableError : MutableLiveData<Throwable?> = MutableLiveData()
    val error : LiveData<Throwable?> = mutableError

    var lastLocation: Location? = null

    /**
     * getStopDetails is handed over as a function reference, together with a read-only flow over
     * settingsStore.d().
     */
    val stopLoadState = ViewModelScopes.toLiveData(
        StopLoader(this::getStopDetails, ReadOnlyFlow(settingsStore.d()))
    )

    /**
     * The same instance refreshes from the server and is passed as the coroutine context to every
     * action launch.
     */
    val callback = RefreshCallback(this)

    // -1 when no stop id was passed in the arguments
    val stopId: Int = savedStateHandle.get<Int>("stop_id") ?: -1

    /**
     * Requires stopId other than -1. Otherwise NoIdException is set synchronously with value, so
     * this must be called on the main thread. Inside the coroutine, postValue is used because it
     * runs on IO.
     */
    fun getStopDetails(refreshDelivery: Boolean) {
        val loadId = stopId

        if (loadId != -1) {
            viewModelScope.launch(Dispatchers.IO) {
                mutableLoading.postValue(true)

                // Emits exactly one item, which first() takes and then cancels the flow.
                val localStopDetailsFlow = flow {
                    emit(stopRepository.getStopDetailsFromLocal(loadId))
                }.flowOn(Dispatchers.IO)

                // Any Throwable, including one from the server refresh, is posted to error.
                // Loading is still reset to false afterwards.
                try {
                    val localDetailsObject: StopDetailsCombined = localStopDetailsFlow.first()
                    // Local data is shown before the server refresh starts, so the screen fills
                    // without waiting on the network.
                    setStopSelectedFlowValue(localDetailsObject)
                    callback.refreshDataFromServer(refreshDelivery)
                } catch (e: Throwable) {
                    mutableError.postValue(e)
                }

                mutableLoading.postValue(false)
            }
        } else mutableError.value = NoIdException()
    }

    /**
     * Records [date] as the stop's arrival time at the last known position, then reads the stop
     * again; failures go to error through callback.
     */
    fun updateArrivalTime(date: Date) {
        viewModelScope.launch(callback) { stopdetails.updateArrivalTime(this@StopDetailsViewModel, date) }
    }

    /** Records the arrival at the stop now (the arrive button). */
    fun startDispatch() = updateArrivalTime(Date())

    /** Records the departure from the stop now at the last known position, then reads the stop again. */
    fun makeDocumentRequest() {
        viewModelScope.launch(callback) { stopdetails.updateDepartureTime(this@StopDetailsViewModel, Date()) }
    }

    /** Starts tracking this stop (manual mode confirmed), then reads the stop again. */
    fun onRefresh() {
        viewModelScope.launch(callback) { stopdetails.startTracking(this@StopDetailsViewModel) }
    }

    /**
     * fromNet defaults to null, so the adapter builds the value from the stored copy alone.
     */
    private fun setStopSelectedFlowValue(fromRoom: StopDetailsCombined, fromNet: StopDetailsCombined? = null) {
        selectedStopFlow.value = DefaultRepositoryContainer.getStopAdapter().adapt(
            fromRoom = fromRoom,
            fromNet = fromNet
        )
    }

}
