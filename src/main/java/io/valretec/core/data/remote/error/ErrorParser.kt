/*
 * Turns failures into an Error model or into UI reactions. The Exception overload decodes the body
 * of an i_2 exception whose code is not 500 and maps known codes to string resources; other
 * exceptions are classified as connection failures. The Throwable overload delegates to it.
 * parserResponseError decodes the body of a non-500 i_2 into ErrorResponse and hands it to the
 * callback overload, which shows a message, navigates through ApiErrorNavigator, or does nothing.
 * All user-facing text comes from Application string resources.
 */
package io.valretec.core.data.remote.error

import android.app.Application
import app.logging.AppLog
import com.amazonaws.AmazonClientException
import com.amazonaws.services.cognitoidentityprovider.model.UserLambdaValidationException
import io.valretec.core.data.model.Error
import io.valretec.prodapp.R
import java.io.IOException
import java.net.UnknownHostException
import td.HostProvider
import vk.i_2

class ErrorParser(private val application: Application, private val navigator: ApiErrorNavigator) : IErrorParser {
    override fun parseError(exception: Exception): Error {
        val error = Error()
        // Server errors (500) fall through to the generic checks below
        if (exception is i_2 && exception.code() != 500) {
            val errorBody: String? = exception.response()?.errorBody()?.string()
            // If decoding throws, the result carries only the generic connect message, with no
            // errorCode set.
            val errorResponse = try {
                dc.i_2().b(ErrorResponse::class.java, errorBody)
            } catch (e: Exception) {
                error.errorMessage = getString(R.string.error_connect_to_server)
                return error
            }
            AppLog.logger.debug("parseError: errorResponse: ${errorResponse}")

            // The raw code is kept on the result for every decoded body, including codes that the
            // branches below do not list.
            error.errorCode = errorResponse.errorCode
            // Five codes share the invalid-phone-number message: DRIVER_FORBIDDEN,
            // TWILIO_SEND_CODE_FAIL, VERIFY_APP_TOKEN_FAIL, INVALID_APP_TOKEN and
            // DRIVER_IS_LOCKED. The server's own messages text is used only in the else branch.
            when (errorResponse.errorCode) {
                "DRIVER_FORBIDDEN" -> {
                    error.errorMessage = getString(R.string.error_phone_number_invalid)
                }
                "USER_ACCOUNT_LOCKED" -> {
                    error.errorMessage = getString(R.string.error_account_locked)
                }
                "TWILIO_SEND_CODE_FAIL" -> {
                    error.errorMessage = getString(R.string.error_phone_number_invalid)
                }
                "VERIFY_APP_TOKEN_FAIL" -> {
                    error.errorMessage = getString(R.string.error_phone_number_invalid)
                }
                "CHANGE_PERMISSION" -> {
                    error.errorMessage = getString(R.string.error_logged_out)
                }
                "INVALID_APP_TOKEN" -> {
                    error.errorMessage = getString(R.string.error_phone_number_invalid)
                }
                "DRIVER_IS_LOCKED" -> {
                    error.errorMessage = getString(R.string.error_phone_number_invalid)
                }
                else -> {
                    // An unlisted code without messages gets the generic connect message.
                    error.errorMessage = errorResponse.messages ?: getString(R.string.error_connect_to_server)
                }
            }
            return error
        }
        when (exception) {
            is UserLambdaValidationException -> {
                // A Cognito lambda validation rejection gets the same code and message as a server
                // DRIVER_FORBIDDEN response.
                error.errorCode = "DRIVER_FORBIDDEN"
                error.errorMessage = getString(R.string.error_phone_number_invalid)
            }
            is IOException, is AmazonClientException -> {
                // For an IOException this test always passes. An AmazonClientException counts as
                // UNABLE_TO_CONNECT only when its cause is an UnknownHostException; otherwise the
                // Error is returned with nothing set here.
                if (exception is IOException || exception.cause is UnknownHostException) {
                    error.errorCode = "UNABLE_TO_CONNECT"
                    error.errorMessage = getString(R.string.error_connect_to_server)
                }
            }
            else -> {
                // Any other exception yields an Error that this method leaves unset.
                return error
            }
        }
        return error
    }

    override fun parseError(throwable: Throwable): Error {
        // The throwable must be an Exception for this cast to succeed.
        return parseError(throwable as Exception)
    }

    override fun parseError(
    onMessage: (String?.() -> Unit)?,
    response: ErrorResponse?,
    hostProvider: HostProvider
    ): Boolean {
        AppLog.logger.log("errorResponse?.errorCode ${response?.errorCode}")
        // Returns true only for CHANGE_PERMISSION and USER_ACCOUNT_LOCKED. Navigation cases,
        // DOCUMENT_NOT_FOUND, unlisted codes and a null response all return false.
        when (response?.errorCode) {
            "INVALID_APP_TOKEN" -> {
                // The token and lock cases open login with the server message, and they require
                // messages to be non-null.
                navigator.openLogin(hostProvider, response.messages!!)
            }
            "CHANGE_PERMISSION" -> {
                // messages is passed as the receiver of the callback; a null onMessage skips the
                // notice but still returns true.
                onMessage?.invoke(response.messages)
                return true
            }
            "DRIVER_IS_LOCKED" -> {
                navigator.openLogin(hostProvider, response.messages!!)
            }
            "VERIFY_TOKEN_FAIL" -> {
                navigator.openLogin(hostProvider, response.messages!!)
            }
            "VERIFY_APP_TOKEN_FAIL" -> {
                navigator.openLogin(hostProvider, response.messages!!)
            }
            "USER_ACCOUNT_LOCKED" -> {
                onMessage?.invoke(response.messages)
                return true
            }
            "VERIFY_APP_VERSION" -> {
                // An app-version failure opens the update screen instead of login.
                navigator.openUpdateApp(hostProvider, response.messages!!)
            }
            "DOCUMENT_NOT_FOUND" -> {
                // Shows the message, but unlike the other message cases it returns false.
                onMessage?.invoke(response.messages)
            }
        }
        return false
    }

    override fun parserResponseError(onMessage: (String?.() -> Unit)?, error: Throwable, hostProvider: HostProvider): Boolean {
        // Only an i_2 error has a body to inspect; any other error returns false without invoking
        // the callback.
        val httpException: i_2? = if (error is i_2) {
            error
        } else {
            null
        }
        return try {
            if (httpException != null) {
                when (httpException.code()) {
                    // When the code is 500, the body is never read, so neither onMessage nor navigation
                    // runs.
                    500 -> return false
                    else -> {
                        val body: String? = httpException.response()?.errorBody()?.string()
                        // Exceptions from decoding or navigation, including a null messages
                        // reaching !!, are caught below and turned into false.
                        parseError(onMessage, dc.i_2().b(ErrorResponse::class.java, body), hostProvider)
                    }
                }
            } else {
                false
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    private fun getString(resId: Int): String = application.getString(resId)
}
