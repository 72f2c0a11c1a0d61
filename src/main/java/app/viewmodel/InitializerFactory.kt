/*
 * Creates view models by scanning the registered initializers for one whose class equals the
 * requested class and building it from the given extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InitializerFactory(
    vararg val initializers: ViewModelInitializer<*>,
) : ViewModelProvider.Factory {
    // The last initializer registered for the requested class wins.
    override fun <T : ViewModel> a(modelClass: Class<T>, extras: MutableExtras): T {
        // Every matching initializer is run in turn, not only the last; if none matches, the
        // result stays null and the exception below is thrown.
        return initializers.fold<ViewModelInitializer<out ViewModel>, T?>(null) { acc, initializer ->
            val clazz = initializer.clazz as Class<T>
            // Only exact class equality counts, so a subclass or superclass of modelClass does not
            // match.
            if (clazz == modelClass) {
                initializer.initializer(extras) as? T
            } else {
                acc
            }
        } ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
