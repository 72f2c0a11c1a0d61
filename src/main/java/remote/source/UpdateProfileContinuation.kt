/*
 * Builds one profile request from the names, the phone's country code, ISO code and number, the
 * email argument and a token taken from the mobile client. It sends that request, then ignores the
 * response and returns Unit. Any caught vk.i_2 is rethrown through ThrowableUtils.wrap.
 */
package remote.source

import app.callbacks.ThrowableUtils
import app.model.Phone
import io.valretec.core.data.remote.body.ProfileRequestBody

suspend fun updateProfile(source: DriverRemoteDataSource,
                          firstName: String,
                          lastName: String,
                          profile: Phone,
                          phoneNumber: String) =
    try {
        // Find the token
        val tokens = source.mobileClient.tokens
        // If tokens or either nested value is null, requireNotNull throws IllegalArgumentException
        // with this message, so no request is sent.
        val token = requireNotNull(tokens?.a?.a) { "The token was null" }

        // Create the request body
        val body = ProfileRequestBody(
            firstName = firstName,
            lastName = lastName,
            countryCode = profile.countryCode,
            isoCode = profile.isoCode,
            phoneNumber = profile.number,
            email = phoneNumber,
            token = token
        )

        // Make the request
        source.valreTecService.updateProfile(body)
        // Makes the function return Unit rather than the updateProfile response.
        Unit
    } catch (e: vk.i_2) {
        throw ThrowableUtils.wrap(e)
    }
