package account

import io.valretec.testapp.ui.main.account.AccountState
import io.valretec.testapp.ui.main.account.AccountViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Catches what the account screen's coroutines throw and publishes it as a Failure event.
 */
class AccountNavigator(
    private val viewModel: AccountViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.mutableEvents.postValue(AccountState.Failure(exception))
    }
}
