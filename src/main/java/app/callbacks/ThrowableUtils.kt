package app.callbacks

import app.exceptions.AccountLockedException
import app.exceptions.InvalidPhoneNumberException
import app.exceptions.LoginRequiredException
import app.exceptions.SessionExpiredException
import app.paging.PagingException
import com.google.gson.Gson
import io.valretec.core.data.remote.error.ErrorResponse

/**
 * The app exception for a wrapped failure, chosen by its error code.
 */
fun PagingException.toThrowable(): Throwable = ThrowableUtils.toThrowable(this)

/**
 * Turns failed API calls into the app's exceptions, and checks values the component provides.
 * BaseApplication hands one instance to the component, which passes it on as its config; kind
 * tells instances apart.
 */
class ThrowableUtils(@JvmField val kind: Int) {

    companion object {

        /**
         * Keeps an HTTP failure as a PagingException: its code is the server's errorCode (the HTTP
         * status when the body has none) and its message the server's messages.
         */
        @JvmStatic
        fun wrap(e: vk.i_2): PagingException {
            val errorBody = e.response()?.errorBody()?.string()
            val errorResponse = try {
                Gson().fromJson(errorBody, ErrorResponse::class.java)
            } catch (ignored: Exception) {
                null
            }
            return PagingException(
                e,
                errorResponse?.errorCode ?: e.code().toString(),
                errorResponse?.messages ?: e.message,
            )
        }

        /**
         * The app exception for a wrapped failure, chosen by its code as ErrorParser and
         * MainActivity read those codes. Any other code gives the PagingException back, with the
         * server's message.
         */
        @JvmStatic
        fun toThrowable(e: PagingException): Throwable = when (e.code) {
            "USER_ACCOUNT_LOCKED", "DRIVER_IS_LOCKED" -> AccountLockedException(e.message)
            "DRIVER_FORBIDDEN", "INVALID_APP_TOKEN", "VERIFY_APP_TOKEN_FAIL",
            "TWILIO_SEND_CODE_FAIL" -> InvalidPhoneNumberException(e.message)
            "CHANGE_PERMISSION" -> LoginRequiredException(e.message)
            "401" -> SessionExpiredException(e.message)
            else -> e
        }

        /**
         * Checks a value the component provides (Dagger's checkNotNullFromProvides).
         */
        @JvmStatic
        fun register(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }
    }
}
