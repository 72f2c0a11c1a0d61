package io.valretec.authentication.ui.createanaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch.DatabaseWrapper
import app.model.Phone
import app.model.Profile
import app.usecase.AccountUseCase
import app.usecase.CreateAccountUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ui.util.Country

/**
 * Loads the new driver's profile as the server holds it and saves what the driver completes.
 * Failures of either end in state as Failure.
 */
class CreateAnAccountViewModel(
    val createAccountUseCase: CreateAccountUseCase,
    val authRepository: DatabaseWrapper,
    val useCase: AccountUseCase
) : ViewModel() {

    /**
     * Holds no value until the profile load starts.
     */
    val state = MutableLiveData<AccountState>()

    /**
     * Holds no value until the profile has loaded.
     */
    val profile = MutableLiveData<Profile>()

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        state.postValue(AccountState.Failure(throwable))
    }

    init {
        // Loaded once per view model, so a recreated view reuses the profile.
        viewModelScope.launch(exceptionHandler) {
            getProfile(createAccountUseCase)
        }
    }

    /**
     * The phone keeps the country of the loaded profile: the number is what follows that
     * country's prefix. Throws IllegalArgumentException inside the job, ending as Failure, when
     * no profile has loaded yet.
     */
    fun createAccount(command: ProfileUpdateCommand) {
        viewModelScope.launch(exceptionHandler) {
            val original = requireNotNull(profile.value)
            val country = Country.entries.firstOrNull { it.isoCode == original.phone.isoCode }
                ?: Country.UNITED_STATES
            val phone = Phone(
                countryCode = country.countryCode.filter(Char::isDigit),
                isoCode = country.isoCode,
                number = command.phoneNumber.removePrefix(country.countryCode)
            )
            state.value = AccountState.Loading
            useCase.updateProfile(phone, command.email, command.firstName, command.lastName, original.phone)
            state.value = AccountState.Succeed
        }
    }
}
