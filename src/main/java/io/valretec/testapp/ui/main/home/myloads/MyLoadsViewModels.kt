/*
 * Gives the loads screen a LiveData count of incomplete loads, three paged load lists filtered by
 * the search text, and an isConnected value. Search text passes from searchQuery through a 300 ms
 * debounce into each list query. flatMapLatest drops the previous query's flow whenever the text
 * changes, and cachedIn keeps the paging data within viewModelScope.
 */
package io.valretec.testapp.ui.main.home.myloads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.data.repository.LoadRepositoryImpl
import androidx.camera.core.impl.h1_2 as DocumentSource
import app.repository.StatusQuery
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MyLoadsViewModels @Inject constructor(
    documentSource: DocumentSource,
    loadRepository: LoadRepositoryImpl,
    statusQuery: StatusQuery,
): ViewModel() {

    /**
     * Starts empty, so each list first queries with an empty string once the debounce has passed.
     */
    val searchQuery = MutableStateFlow("")

    /**
     * Nulls and repeats are dropped. stateIn starts at 0 and keeps the upstream running for 5 s
     * after the last subscriber leaves.
     */
    val loads = loadRepository.loadDao.incompleteLoadsCount
        .filterNotNull()
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)
        .asLiveData()

    /**
     * Each list builds its own debounced flow, so the three lists debounce separately over the
     * same searchQuery.
     */
    val pendingLoads = debouncedSearchQuery()
        .flatMapLatest { query -> statusQuery.pendingLoads(query) }
        .cachedIn(viewModelScope)
        .asLiveData()

    val activeLoads = debouncedSearchQuery()
        .flatMapLatest { query -> statusQuery.activeLoads(query) }
        .cachedIn(viewModelScope)
        .asLiveData()

    val completedLoads = debouncedSearchQuery()
        .flatMapLatest { query -> statusQuery.completedLoads(query) }
        .cachedIn(viewModelScope)
        .asLiveData()

    /**
     * Null emissions are dropped, so observers get nothing until a non-null value arrives.
     */
    val isConnected = documentSource.d()
        .filterNotNull()
        .asLiveData()

    // Each call builds a fresh debounced flow over the search text.
    fun debouncedSearchQuery(): Flow<String> =
        searchQuery
            .debounce(300)
            .distinctUntilChanged()
}
