/*
 * Declares a suspending call that creates a notification channel by id.
 */
package app.domain.repository

interface DeviceRepository {
    suspend fun createNotificationChannel(channelId: String)
}
