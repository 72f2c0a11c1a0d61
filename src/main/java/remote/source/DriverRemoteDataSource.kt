package remote.source

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.results.SignInState
import com.amazonaws.services.cognitoidentityprovider.model.UserLambdaValidationException
import api.DriverDocService
import app.model.Phone
import exceptions.PermissionChangedException
import exceptions.PhoneNumberLockedException
import exceptions.UserAccountLockedException
import kotlinx.coroutines.CoroutineDispatcher

/**
 * mobileClient supplies the token that updateProfile sends as accessToken.
 */
class DriverRemoteDataSource(val mobileClient: AWSMobileClient,
                             val valreTecService: DriverDocService,
                             val dispatcher: CoroutineDispatcher) {

    /**
     * Starts the sign-in with the phone number; the SMS code goes to that phone. A refusal for a
     * locked number or account or changed permissions becomes the exception the screens show.
     */
    fun sendCredential(countryCode: String, phoneNumber: String) {
        try {
            mobileClient.signIn("$countryCode$phoneNumber", "", emptyMap())
        } catch (e: UserLambdaValidationException) {
            throw when (e.errorCode) {
                "DRIVER_IS_LOCKED" -> PhoneNumberLockedException(e.message)
                "USER_ACCOUNT_LOCKED" -> UserAccountLockedException(e.message)
                "CHANGE_PERMISSION" -> PermissionChangedException(e.message)
                else -> e
            }
        }
    }

    /**
     * Answers the sign-in with the SMS code; false when the code was not accepted.
     */
    fun fetchSession(token: String): Boolean =
        mobileClient.confirmSignIn(token).signInState == SignInState.DONE

    fun clearRemoteSession() {
        mobileClient.signOut()
    }

    fun isSignedIn(): Boolean = mobileClient.isSignedIn

    suspend fun fetchProfile() = getProfile(this)

    suspend fun fetchScorecard() = getScorecard(this)

    suspend fun sendLocation(latitude: Double, longitude: Double, speed: Float) =
        updateLocation(latitude, longitude, speed, this)

    suspend fun sendProfile(firstName: String, lastName: String, phone: Phone, email: String) =
        updateProfile(this, firstName, lastName, phone, email)
}
