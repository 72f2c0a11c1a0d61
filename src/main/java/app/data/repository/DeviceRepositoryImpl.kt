/*
 * Asks the device remote data source to create a notification channel for a given id. Paging
 * exceptions are converted through ThrowableUtils, and other exceptions pass through as thrown.
 */
package app.data.repository

import app.callbacks.ThrowableUtils
import app.domain.repository.DeviceRepository
import app.paging.PagingException
import app.util.CoroutineLauncher
import remote.source.DeviceRemoteDataSource
import remote.source.NotificationChannelCreator

internal class DeviceRepositoryImpl (
	private val dataSource: DeviceRemoteDataSource
): DeviceRepository {
	override suspend fun createNotificationChannel(channelId: String) {
		try {
			val creator = NotificationChannelCreator(channelId, dataSource)
			// The call's result is discarded, so success means only that no exception was thrown.
			CoroutineLauncher.withDispatcher(dataSource.dispatcher, creator)
		} catch (e: PagingException) {
			throw ThrowableUtils.toThrowable(e)
		}
	}
}
