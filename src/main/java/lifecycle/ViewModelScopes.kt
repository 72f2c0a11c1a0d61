package lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Static entry points to the lifecycle library's view model scope and flow-to-LiveData
 * conversion, for callers (Java ones included) that reach them under these names.
 */
object ViewModelScopes {

    /**
     * The view model's own scope: cancelled when the view model is cleared, runs on the main
     * dispatcher.
     */
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun of(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * Collects the flow while the LiveData has active observers, with the library's default
     * 5 s timeout before collection stops after the last observer leaves.
     */
    @JvmStatic
    fun <T> asLiveData(flow: Flow<T>): LiveData<T> = flow.asLiveData()

    @JvmStatic
    fun <T> toLiveData(flow: Flow<T>): LiveData<T> = flow.asLiveData()

    @JvmStatic
    fun <T> stateIn(flow: Flow<T>): LiveData<T> = flow.asLiveData()
}
