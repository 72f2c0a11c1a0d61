package io.valretec.testapp.ui.main.loaddetails

import androidx.camera.core.impl.h1_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.document.Document2
import app.document.filter.TypedDocumentFilter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.tasks.status.Details
import app.repository.LocalRepository
import app.repository.StatusQuery
import app.settings.SettingsManager as SettingsHolder
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import app.loaddetails.work.ActiveStopUpdate
import app.loaddetails.work.DocumentsUpdate

@HiltViewModel
class LoadDetailsViewModel @Inject constructor(
    savedState: SavedStateHandle,
    dependencies: h1_2,
    val repository: StatusQuery,
    val service: TypedDocumentFilter,
    val settings: LocalRepository
) : ViewModel() {

    /**
     * -1 when the fragment was created without a "loadId" argument.
     */
    val loadId = savedState.get<Int>("loadId") ?: -1

    private val _state = MutableStateFlow<Details?>(null)

    val state = _state.asStateFlow().asLiveData()

    // Объединяем детали груза с потоком обновлений
    val combinedState =
        combine(_state.asStateFlow(), (dependencies.a as SettingsHolder).updateFlow) { details, update ->
            details to update
        }.asLiveData()

    private val _stops = MutableLiveData<List<Document2>>()
    val stops: LiveData<List<Document2>> = _stops

    private val _loading = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<Throwable?>()
    val error: LiveData<Throwable?> = _error

    /** The error dialog was closed: a recreated view does not show the same failure again. */
    fun errorShown() {
        _error.value = null
    }

    // Перезагружаем детали при каждом новом значении
    val detailsState = dependencies.d().asStateFlow().onEach(::getLoadDetails).asLiveData()

    /**
     * Runs after the finally block. It clears loading again and publishes the failure for the
     * error dialog.
     */
    private val errorHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            _loading.value = false
            _error.value = throwable
        }

    /** The context the split-out jobs (app.loaddetails.work) launch in: failures go to errorHandler. */
    val launchContext: CoroutineContext
        get() = errorHandler

    /** The load's details, as the split-out jobs write them. */
    val mutableLiveData: MutableStateFlow<Details?>
        get() = _state

    /** The loading flag, as the split-out jobs write it. */
    val loadingLiveData: MutableLiveData<Boolean>
        get() = _loading

    /** The load's documents, as the split-out jobs write them. */
    val stopsLiveData: MutableLiveData<List<Document2>>
        get() = _stops

    /** Reads the load's documents again (a document of the load was completed). */
    suspend fun retryCall() = DocumentsUpdate(this).update()

    /** Sends the active-stop update for this load (ActiveStopUpdate), then reads its documents again. */
    suspend fun acknowledge() = ActiveStopUpdate(this).update()

    /** The PDF the driver picked for this load (details tab); the load's screen hands it on. */
    val pickedDocument = MutableLiveData<android.net.Uri?>()

    fun processPickedDocument(uri: android.net.Uri?) {
        pickedDocument.value = uri
    }

    fun refresh() {
        viewModelScope.launch(errorHandler) {
            try {
                _loading.value = true
                _stops.value = service.fetchFiltered(loadId)
            } finally {
                _loading.value = false
            }
        }
    }

    fun getLoadDetails(force: Boolean = false) {
        viewModelScope.launch(errorHandler) {
            try {
                _loading.value = true
                // force is passed through to the repository. Pushes call this with true.
                _state.value = repository.tripQueryById(loadId, force)
            } finally {
                _loading.value = false
            }
        }
    }
}
