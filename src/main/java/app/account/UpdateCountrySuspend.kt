/*
 * Wraps one country as a suspending action that sets the view model's countryState to it each time
 * it is invoked.
 */
package app.account

import io.valretec.testapp.ui.main.account.AccountViewModel
import ui.util.Country

class UpdateCountrySuspend(val viewModel: AccountViewModel, val country: Country) : suspend () -> Unit {
    override suspend operator fun invoke() {
        with(viewModel) {
            countryState.value = country
        }
    }
}
