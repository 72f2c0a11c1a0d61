/*
 * Intercepts back presses on the account-creation screen: it signs the user out through the
 * fragment's view model, blocking until sign-out returns, and only then pops the navigation back
 * stack.
 */
package createaccount.ui

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import io.valretec.authentication.ui.createanaccount.CreateAnAccountFragment
import kotlinx.coroutines.runBlocking

class BackPressCallback(private val fragment: CreateAnAccountFragment): OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val viewModel = fragment.viewModel
        // Signing out synchronously before leaving the screen
        runBlocking {
            viewModel.authRepository.signOut()
        }
        fragment.findNavController().popBackStack()
    }

}
