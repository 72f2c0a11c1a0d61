package io.valretec.testapp.ui.main

import android.app.Application
import android.location.Location
import androidx.camera.core.impl.h1_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.main.callbacks.CaptureRequestHolder
import app.main.callbacks.unsafeCheckCoroutine
import io.valretec.testapp.MVVMApplication
import app.dispatch.DatabaseWrapper as ApplicationScope
import io.tortavio.update_doc.DataUploadManager
import io.tortavio.update_doc.UploadManager
import io.valretec.core.data.model.Error
import app.model.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.repository.LocalRepository
import app.repository.StatusQuery
import app.usecase.stop.StopQueryUseCase as NetworkManager
import app.documents.DocumentRepository2 as DocumentRepository
import app.documents.DocumentTypesRepository as DocumentTypeRepository
import app.settings.SettingsManager as SettingsDataStore
import app.usecase.UpdateLocationUseCase

class MainViewModel constructor(
    val documentTypeRepository: DocumentTypeRepository,
    val documentRepository: DocumentRepository,
    val uploadManager: UploadManager,
    val dataUploadManager: DataUploadManager,
    val container: h1_2,
    val preferences: UpdateLocationUseCase,
    val settings: LocalRepository,
    val analytics: StatusQuery,
    val network: NetworkManager,
    val scope: ApplicationScope,
    val application: Application
) : ViewModel() {

    /**
     * Starts null so that uploadState emits nothing until a first State is set.
     */
    val uiState = MutableStateFlow<State?>(null)

    val stateLiveData = MutableLiveData<io.valretec.testapp.data.model.State<*>>()
    val errorLiveData = MutableLiveData<Error>()
    val progressLiveData = MVVMApplication.documentCount

    /**
     * Emits only after both flows have produced a value, then again on each change of either. The
     * cast throws at construction if container.a is not a SettingsDataStore.
     */
    val uploadState = combine(
        uiState.filterNotNull(),
        (container.a as SettingsDataStore).settingsFlow,
    ) { state, settings -> state to settings }.asLiveData()

    /**
     * Nulls are dropped, so observers see only non-null values, and only while they are active.
     */
    val smartEtaState = container.d().filterNotNull().asLiveData()

    // Blocks the caller until the stored smart ETA flag has been read
    fun hasSmartETA(): Boolean = runBlocking {
        (container.a as SettingsDataStore).smartEtaFlow.first()
    }

    /**
     * Whether the device is online, as the connectivity broadcasts report it.
     */
    val connectionStatus = MutableLiveData<Boolean>()

    /**
     * True while the main screen's work runs; the activity shows its loading dialog meanwhile.
     */
    val loadingState = MutableLiveData<Boolean>()

    /**
     * True for a location at or above the speed limit; the activity then opens the speed warning.
     */
    val unsafeStatus = MutableLiveData<Boolean>()

    /**
     * Brings the state of the documents waiting for upload up to date when the main screen starts.
     */
    val dataSync = DataSync(uploadManager)

    // The driver has trips when smart ETA is on for the driver (set when the profile is read).
    fun isDriverWithTrips(): Boolean = hasSmartETA()

    /**
     * Ends the sign-in session.
     */
    suspend fun signOut() {
        scope.signOut()
    }

    /**
     * Sends a location of the location service to the server: the trip state it answers goes to
     * MVVMApplication.tripInfo, and the location is checked against the speed limit it returns.
     * A failure is published as a failed state. A null location (none known yet) sends nothing.
     */
    fun updateLocation(location: Location?) {
        location ?: return
        viewModelScope.launch(CaptureRequestHolder(this)) {
            val state = preferences.updateLocation(location.latitude, location.longitude, location.speed)
            MVVMApplication.tripInfo.postValue(state)
            unsafeStatus.postValue(unsafeCheckCoroutine(this@MainViewModel, location, state.maxSpeed))
        }
    }

    /**
     * Checks the documents marked as uploading against their upload work; onFinish, when given,
     * runs once that is done. onError, when given, receives what the check throws.
     */
    class DataSync(private val uploadManager: UploadManager) {
        fun start(onFinish: (() -> Unit)?, onError: ((Throwable) -> Unit)?) {
            // The check waits on WorkManager, so it runs off the main thread.
            Thread {
                try {
                    uploadManager.syncDataUpload { onFinish?.invoke() }
                } catch (e: Exception) {
                    onError?.invoke(e) ?: throw e
                }
            }.start()
        }
    }

}
