/*
 * Fetches the configuration for a key from the remote data source and returns it as a domain
 * Config model. Paging exceptions are converted through ThrowableUtils, and any other exception
 * propagates unchanged.
 */
package app.data.repository

import app.callbacks.ThrowableUtils
import app.domain.repository.ConfigsRepository
import app.paging.PagingException
import app.util.CoroutineLauncher
import config.Configs as Config
import io.valretec.core.data.model.asModel
import remote.source.ConfigsFetcher
import remote.source.ConfigsRemoteDataSource

internal class ConfigsRepositoryImpl(
	private val dataSource: ConfigsRemoteDataSource
): ConfigsRepository {
	override suspend fun getConfigs(configKey: String): Config {
		return try {
			// A new fetcher is built on each call, bound to this data source and key.
			val fetcher = ConfigsFetcher(dataSource, configKey)
			CoroutineLauncher.withDispatcher(dataSource.dispatcher, fetcher)
				.asModel()
		} catch (e: PagingException) {
			throw ThrowableUtils.toThrowable(e)
		}
	}
}
