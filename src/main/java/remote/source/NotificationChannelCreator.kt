/*
 * Registers a notification channel by wrapping the channel id in a request body. The service's
 * response is not returned, and a ServiceException is rethrown through toAppException.
 */
package remote.source

import errors.toAppException
import io.valretec.core.data.remote.body.NotificationChannelRequestBody
import network.ServiceException

internal class NotificationChannelCreator(private val channelId: String,
                                         private val source: DeviceRemoteDataSource) {
    suspend fun create() {
        try {
            val body = NotificationChannelRequestBody(channelId)
            source.valreTecService.createNotificationChannel(body)
        } catch (e: ServiceException) {
            throw e.toAppException()
        }
    }
}
