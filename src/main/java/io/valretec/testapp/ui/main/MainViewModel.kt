package io.valretec.testapp.ui.main

import android.app.Application
import androidx.camera.core.impl.h1_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.dispatch.DatabaseWrapper as ApplicationScope
import io.tortavio.update_doc.DataUploadManager
import io.tortavio.update_doc.UploadManager
import io.valretec.core.data.model.Error
import app.model.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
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

    val stateLiveData = MutableLiveData<State>()
    val errorLiveData = MutableLiveData<Error>()
    val progressLiveData = MutableLiveData(0)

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

}
