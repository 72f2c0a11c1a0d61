/*
 * Validates the phone and email, then sends the trimmed names, the phone and the trimmed email to
 * the repository.
 */
package app.usecase

import app.errors.NoNetworkError
import app.errors.ProfileChangedError
import app.errors.TimeoutError
import app.model.Phone
import java.util.regex.Pattern

internal class UpdateProfileBody(
    val profile: Phone,
    val email: String,
    private val useCaseHolder: AccountUseCase,
    private val firstNameInput: String,
    private val lastNameInput: String,
    private val originalProfile: Phone
) {
    suspend operator fun invoke() {
        // Holds true when the number starts with '0', which rejects it; an empty number passes.
        val validPhone = profile.number.firstOrNull() == '0'
        // Holds true when the untrimmed email fails the pattern, so surrounding spaces also make
        // it fail.
        val validEmail =
            !Pattern.compile("[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
                .matcher(email).matches()

        when {
            validPhone && validEmail -> throw IllegalArgumentException("The phone number and email address is invalid!")
            validPhone -> throw NoNetworkError("The phone number is invalid!")
            validEmail -> throw TimeoutError("The email address is invalid!")
            else -> {
                useCaseHolder.api.updateProfile(
                    firstNameInput.trim(),
                    lastNameInput.trim(),
                    profile,
                    email.trim()
                )

                // This check runs after the update call has returned.
                if (originalProfile != profile) {
                    throw ProfileChangedError()
                }
            }
        }
    }
}
