/*
 * Checks a config key and applies the result. It fetches the configs and the device's enabled
 * flag, rejects an outdated version or a disabled device, and then checks the driver profile. For
 * a valid profile it writes the ETA, document and max speed settings and returns the profile.
 */
package usecase

import androidx.camera.core.impl.h1_2

import exceptions.NotEnabledException
import exceptions.UpdateRequiredException
import app.model.Profile
import app.model.ProfileStatus
import app.domain.repository.ConfigsRepository
import app.domain.DriverRepository
import app.domain.repository.StopRepository
import app.settings.SettingsManager as SettingsHolder

class ConfigureUseCase(
    private val configGateway: ConfigsRepository,
    private val deviceRepository: DriverRepository,
    private val syncer: StopRepository,
    private val preferences: h1_2
) {
    suspend operator fun invoke(configKey: String) : Profile {
        val configs = configGateway.getConfigs(configKey.trim())
        val isEnabled = deviceRepository.isEnabled()
        // The version check comes first, so an outdated version raises UpdateRequiredException
        // even on a disabled device.
        if(configs.status == "UPDATE_VERSION") throw UpdateRequiredException()
        if(!isEnabled) throw NotEnabledException()

        return updateSettings(configs.maxSpeed)
    }

    private suspend fun updateSettings(maxSpeed: Double): Profile {
        val profile = deviceRepository.getProfile()
        // the provider keeps the settings holder in its field
        val preferences = preferences.a as SettingsHolder
        // Only this failure clears the session before throwing.
        if (!profile.isCompleted || !profile.hasAgreedTermOfUse) {
            deviceRepository.clearSession()
            throw NotEnabledException()
        } else {
            // Smart ETA is on only if the profile has it and its status is not INDEPENDENT.
            val smartEtaEnabled = profile.hasSmartETA && profile.status != ProfileStatus.INDEPENDENT
            syncer.getActiveStop()
            preferences.updateStartEta(smartEtaEnabled)
            preferences.updateDocument(profile.hasDocuments)
            // The max speed comes from the configs fetched in invoke, not from the profile.
            preferences.maxSpeed.value = maxSpeed
            return profile
        }
    }
}
