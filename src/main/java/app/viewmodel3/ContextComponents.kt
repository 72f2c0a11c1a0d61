package app.viewmodel3

import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.di2.ComponentHolder

/**
 * The pieces behind an activity's retained component (Hilt's ActivityRetainedComponentManager):
 * the entry point that builds it from the application component, and the view model that keeps it
 * across configuration changes.
 */
object ContextComponents {

    /** Implemented by the application component. */
    interface FactoryEntryPoint {
        fun componentProvider(): ComponentHolder
    }

    /** Holds one activity's retained component for as long as the activity's view-model store. */
    class ContextViewModel(@JvmField val component: AppComponent) : ViewModel()
}
