package app.settings

import hk.f_2
import hk.g_2
import r3.d_2

class StartEtaFlow(val upstream: f_2<d_2>) : f_2<Boolean> {

    /**
     * T is unchecked, so an upstream value that is not d_2 throws ClassCastException.
     */
    class StartEtaCollector<T>(val collector: g_2<Boolean>) : g_2<T> {
        override suspend fun a(it: T) {
            // Emits the stored start ETA flag, false when it is unset
            val user = it as d_2
            collector.a(user.b(SettingsManager.startEtaKey) ?: false)
        }
    }

    override suspend fun b(collector: g_2<Boolean>) {
        upstream.b(StartEtaCollector(collector))
    }
}
