package app.settings

import r3.e_2

class UpdateStartEtaAction(val settings: SettingsManager, val enabled: Boolean) {

    /**
     * Writes startEtaKey, the same key StartEtaFlow reads back.
     */
    suspend fun run() {
        // Stores the flag through the preferences edit transform
        settings.dataStore.a(
            e_2(
                {
                    it.d(SettingsManager.startEtaKey, enabled)
                }
                , null)
        )
    }
}
