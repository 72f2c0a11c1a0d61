/*
 * Turns the account view model into a suspending Boolean-to-Boolean function. Each call starts a
 * profile load and returns its argument without waiting.
 */
package app.account

import androidx.lifecycle.viewModelScope
import io.valretec.testapp.ui.main.account.AccountViewModel
import io.valretec.testapp.ui.main.account.getProfileCoroutine
import kotlinx.coroutines.launch

class AccountUpdateLauncher(
    private val viewModel: AccountViewModel,
) : suspend (Boolean) -> Boolean {

    override suspend operator fun invoke(forceReload: Boolean): Boolean {
        // launch returns at once, so getProfileCoroutine runs on viewModel.navigator after invoke
        // may already have returned, and its result never reaches the caller.
        viewModel.viewModelScope.launch(viewModel.navigator) {
            viewModel.getProfileCoroutine(forceReload)
        }
        // The connection state passes on unchanged, for the screen's no-connection banner.
        return forceReload
    }
}
