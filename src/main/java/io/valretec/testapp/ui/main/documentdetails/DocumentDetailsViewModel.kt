/*
 * Holds the state shared by the document details screens. Each value sits in a mutable flow or
 * live data, with a read-only LiveData view for observers. Fragments that take this ViewModel from
 * their parent fragment observe the same values, and clearing it deletes the downloaded file from
 * disk.
 */
package io.valretec.testapp.ui.main.documentdetails

import androidx.camera.core.impl.h1_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import hk.l0_2
import hk.m0_2
import kotlinx.coroutines.flow.MutableStateFlow
import app.document.filter.DocumentFileHolder
import app.document.filter.DocumentRepository
import viewmodel.DocumentDetailsLoader
import app.ui.documentdetails.ViewModelEventHandler
import java.io.File

class DocumentDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    documentSourceHolder: h1_2,
    val documentRepository: DocumentRepository,
    val documentFileStore: DocumentFileHolder
) : ViewModel() {
    /**
     * Pairs a file with a throwable; null means nothing has been published yet.
     */
    val _cover = MutableStateFlow<Pair<File?, Throwable?>?>(null)

    val cover = _cover.asLiveData()

    val _loadState = MutableStateFlow<LoadState?>(null)
    val loadState = _loadState.asLiveData()

    val _file = MutableStateFlow<File?>(null)
    val file = _file.asLiveData()

    val _note = MutableStateFlow<String?>(null)
    val note = _note.asLiveData()

    val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> get() = _error

    override fun onCleared() {
        _file.value?.let {
            // Remove the downloaded document from disk
            it.deleteRecursively()
        }
    }

    /**
     * Properties initialize in declaration order, so the loader receives this ViewModel before
     * eventHandler, documentId, loadNumber and url are assigned.
     */
    val uiState = m0_2(
        DocumentDetailsLoader(this, null),
        l0_2(documentSourceHolder.d())
    ).asLiveData()

    val eventHandler = ViewModelEventHandler(this)

    /**
     * get returns null when the key is absent, so each of these three values may be null.
     */
    val documentId = savedStateHandle.get<Int>("documentId")

    val loadNumber = savedStateHandle.get<String>("loadNumber")

    val url = savedStateHandle.get<String>("url")
}
