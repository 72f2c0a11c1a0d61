/*
 * Callable with a phone string that inserts the number into the verification_description resource
 * text and shows the result in the fragment's description view.
 */
package app.verification

import io.valretec.authentication.ui.verification.VerificationFragment
import io.valretec.prodapp.R

class UpdatePhoneNumberFunction(
    private val receiver: VerificationFragment
) : Function1<String, Unit> {

    override fun invoke(phone: String) {
        receiver.requireBinding().description.text = receiver.getString(R.string.verification_description, phone)
    }
}
