/*
 * ViewModel factory bound to an activity's context. Each create call looks up a FactoryEntryPoint
 * from the application and wraps its component in an AppComponent. It then returns a new
 * ContextViewModel. modelClass is not read, and the result is cast unchecked to the requested
 * type.
 */
package app.viewmodel3

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import dagger.hilt.android.internal.Contexts
import com.google.android.gms.internal.vision.t1_2

class ContextViewModelFactory(activity: ComponentActivity) : ViewModelProvider.Factory {
    /**
     * JvmField exposes this as a plain field, without a getter.
     */
    @JvmField
    val context: Context = activity

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val app = t1_2.g(
            ContextComponents.FactoryEntryPoint::class.java,
            Contexts.getApplication(context.applicationContext)
        ) as ContextComponents.FactoryEntryPoint
        val appComponent = AppComponent(app.componentProvider().component)
        return ContextComponents.ContextViewModel(appComponent) as T
    }
}
