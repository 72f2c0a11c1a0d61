package io.valretec.testapp.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dispatch.DatabaseWrapper
import app.model.Profile
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import usecase.ConfigureUseCase
import usecase.DeviceUseCase

/**
 * Startup: reads the server's config for this app version, checks that the driver may use the app
 * and loads the profile (ConfigureUseCase), then registers this device's push token. The outcome
 * is published on startup for the splash to route on.
 */
class SplashViewModel(
    private val configureUseCase: ConfigureUseCase,
    private val deviceUseCase: DeviceUseCase,
    val database: DatabaseWrapper,
) : ViewModel() {

    /** Startup runs here, off the main thread. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The config key sent to the server: the app's version name. */
    var configKey: String = ""

    private val mutableStartup = MutableLiveData<Result<Profile>?>()

    /** The driver's profile, or why startup stopped (NotEnabledException, UpdateRequired...). */
    val startup: LiveData<Result<Profile>?> = mutableStartup

    /** Authentication was opened for the last outcome: a recreated splash does not open it again. */
    fun authenticationOpened() {
        mutableStartup.value = null
    }

    suspend fun continueStartup() {
        val result = try {
            val profile = configureUseCase(configKey)
            val token = FirebaseMessaging.getInstance().token.await()
            deviceUseCase(token)
            Result.success(profile)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        mutableStartup.postValue(result)
    }
}
