/*
 * Declares a suspending lookup of the configuration stored under a key.
 */
package app.domain.repository

import config.Configs as Config

interface ConfigsRepository {
    suspend fun getConfigs(configKey: String): Config
}
