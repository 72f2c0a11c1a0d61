package io.valretec.authentication.ui

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.valretec.prodapp.R

/**
 * Hosts the sign-in graph: phone number, SMS code, account completion and the permission
 * walkthrough. The splash starts it for a result; the walkthrough ends it with RESULT_OK, and
 * leaving it with back gives RESULT_CANCELED.
 */
@AndroidEntryPoint
class AuthenticationActivity : Hilt_AuthenticationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
    }
}
