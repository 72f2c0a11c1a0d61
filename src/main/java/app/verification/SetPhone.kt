/*
 * Stores the Country that matches isoCode on the view model and publishes the phone number laid
 * out in that country's format.
 */
package app.verification

import io.valretec.authentication.ui.verification.VerificationViewModel
import ui.util.Country

fun VerificationViewModel.setPhone(phone: String, isoCode: String) {
    verificationRepository = Country.entries.first { it.isoCode == isoCode }
    // Each X in the format becomes %s and is filled by one phone character, in order. For example,
    // code "+1", format "XXX XXX" and phone "123456" give "+1 123 456". A phone with fewer
    // characters than X's makes String.format throw.
    mutableMessage.setValue(
        String.format(
            (verificationRepository!!.countryCode + " " + verificationRepository!!.format).replace(
                "X",
                "%s"
            ), *phone.toCharArray().map { it.toString() }.toTypedArray()
        )
    )
}
