package app.settings

import r3.e_2

class UpdateDocumentAction(val settings: SettingsManager, val enabled: Boolean) {

    /**
     * Writes documentUpdateKey, the same key DocumentUpdateFlow reads back.
     */
    suspend fun run() {
        // Stores the flag through the preferences edit transform
        settings.dataStore.a(
            e_2(
                {
                    it.d(SettingsManager.documentUpdateKey, enabled)
                }
            , null)
        )
    }
}
