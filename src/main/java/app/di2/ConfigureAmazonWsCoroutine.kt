/*
 * Suspends until the mobile client has been initialized with a configuration built from the
 * bundled JSON resource and the given flavor. The continuation goes to initialize inside a
 * ContinuationCallback, and the coroutine resumes only when that continuation is resumed.
 */
package app.di2

import app.callbacks.ContinuationCallback
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.config.AWSConfiguration
import io.valretec.prodapp.R
import io.valretec.testapp.MVVMApplication
import java.util.Scanner
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

suspend fun AWSMobileClient.configureAmazonWsCoroutine(application: MVVMApplication, flavor: String) {
  suspendCancellableCoroutine { cont ->
    val configuration = AWSConfiguration().also {
      it.b = flavor
      try {
        val stream = application.getResources().openRawResource(R.raw.awsconfiguration)
        val con = StringBuilder()
            .apply { Scanner(stream).apply { while (hasNextLine()) append(nextLine()); close() } }.toString()
        it.a = JSONObject(con)
      } catch (e: Exception) {
        // A read or parse failure is thrown before initialize is ever called.
        throw RuntimeException("Failed to read awsconfiguration.json please check that it is correctly formed.", e)
      }
    }
    this.initialize(application, configuration, ContinuationCallback(cont))
  }
}
