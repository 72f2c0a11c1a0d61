package io.valretec.testapp.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.di2.configureAmazonWsCoroutine
import app.dialogs.MessagesDialog
import app.model.Profile
import app.splash.DismissMessageDialogAction
import app.splash.SignOutCoroutine
import app.splash.SplashAuthenticateFunctionA
import app.splash.SplashAuthenticateFunctionB
import app.splash.SplashAuthenticateFunctionC
import com.amazonaws.mobile.client.AWSMobileClient
import exceptions.NotEnabledException
import exceptions.UpdateRequiredException
import io.valretec.prodapp.R
import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.ui.main.MainActivity
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The launcher screen. It sets up sign-in, runs startup in SplashViewModel and routes on the
 * outcome: the main screen for a driver with a complete profile, authentication for a driver who
 * is signed out or not enabled, the update screen when the server requires a newer version. Errors
 * are shown in a message whose dismissal tries again.
 */
class SplashActivity : Hilt_SplashActivity() {

    val viewModel: SplashViewModel by viewModels()

    lateinit var messageDialog: MessagesDialog

    lateinit var progress: ProgressBar

    private var configuring = false

    /**
     * Authentication returns here: OK resumes startup, a cancelled sign-in closes the app.
     */
    val authenticationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode != Activity.RESULT_OK) {
                if (result.resultCode == Activity.RESULT_CANCELED) {
                    finish()
                }
            } else {
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.continueStartup()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        progress = findViewById(R.id.progress_splash)
        messageDialog = MessagesDialog(this)

        viewModel.configKey = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        viewModel.startup.observe(this) { result ->
            result?.fold(::openMain, ::showStartupError)
        }

        // An API error that needs a new sign-in brings the driver back here with its message: the
        // session is cleared, and startup runs again once the message is dismissed.
        val tokenError = intent.getStringExtra("VERIFY_TOKEN_FAIL")
        if (tokenError != null) {
            intent.removeExtra("VERIFY_TOKEN_FAIL")
            viewModel.viewModelScope.launch(block = SignOutCoroutine(viewModel))
            showMessage(tokenError, SplashAuthenticateFunctionB(this))
        } else if (savedInstanceState == null || savedInstanceState.getBoolean("SPLASH_CONFIGURING")) {
            authenticate()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("SPLASH_CONFIGURING", configuring)
    }

    /**
     * Sets up the sign-in client, then runs startup.
     */
    fun authenticate() {
        progress.visibility = View.VISIBLE
        configuring = true
        lifecycleScope.launch {
            try {
                AWSMobileClient.getInstance()
                    .configureAmazonWsCoroutine(application as MVVMApplication, "Default")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                configuring = false
                showStartupError(e)
                return@launch
            }
            configuring = false
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.continueStartup()
            }
        }
    }

    private fun openMain(profile: Profile) {
        startActivity(Intent(this, MainActivity::class.java).putExtras(intent))
        finish()
    }

    private fun showStartupError(error: Throwable) {
        progress.visibility = View.GONE
        when (error) {
            is NotEnabledException -> {
                viewModel.authenticationOpened()
                authenticationLauncher.launch(
                    Intent().setClassName(this, "io.valretec.authentication.ui.AuthenticationActivity")
                )
            }
            is UpdateRequiredException -> {
                startActivity(Intent().setClassName(this, "io.valretec.testapp.ui.update.UpdateActivity"))
                finish()
            }
            is IOException -> showMessage(
                getString(R.string.message_no_internet_connection),
                SplashAuthenticateFunctionC(this),
            )
            else -> showMessage(
                error.message ?: getString(R.string.error_connect_to_server),
                SplashAuthenticateFunctionA(this),
            )
        }
    }

    /**
     * Shows the message; dismissing it closes the dialog and then runs afterDismiss.
     */
    private fun showMessage(message: String, afterDismiss: (() -> Unit)?) {
        progress.visibility = View.GONE
        messageDialog.message = message
        messageDialog.onDismiss = DismissMessageDialogAction(this, afterDismiss)
        messageDialog.show()
    }
}
