package o7;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/** Stands in for the lifecycle KTX helpers: i() is viewModelScope, b() is Flow.asLiveData(). */
public final class a_2 {
    public static CoroutineScope i(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static <T> LiveData<T> b(Flow<T> flow) {
        return FlowLiveDataConversions.asLiveData(flow);
    }
}
