package o7;

import androidx.lifecycle.k_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/** Stands in for the lifecycle KTX helpers: i() is viewModelScope, b() is Flow.asLiveData(). */
public final class a_2 {
    public static CoroutineScope i(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static <T> k_2<T> b(Flow<T> flow) {
        return new k_2<>(flow);
    }
}
