package lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.k_2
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
     * The flow as LiveData (the library's asLiveData): collected while the LiveData has active
     * observers, stopped 5 s after the last one leaves.
     */
    @JvmStatic
    fun <T> asLiveData(flow: Flow<T>): k_2<T> = k_2(flow)

    @JvmStatic
    fun <T> toLiveData(flow: Flow<T>): k_2<T> = k_2(flow)

    @JvmStatic
    fun <T> stateIn(flow: Flow<T>): k_2<T> = k_2(flow)
}
