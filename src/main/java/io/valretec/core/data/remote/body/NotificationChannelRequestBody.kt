/*
 * Request body pairing a push token with a platform, which defaults to android.
 */
package io.valretec.core.data.remote.body

data class NotificationChannelRequestBody(
    val token: String,
    val platform: String = "android"
)
