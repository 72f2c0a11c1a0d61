package ui.util

import androidx.annotation.DrawableRes
import io.valretec.prodapp.R

/**
 * The countries a driver's phone number can belong to. [countryCode] is the dialling prefix shown
 * before the number, [isoCode] the ISO 3166 code the server stores with the phone, [format] the
 * local number's layout, one 'X' per digit (ten digits each, the number of digits the
 * verification screen sends), and [ensignId] the flag shown beside the prefix.
 */
enum class Country(
    val countryCode: String,
    val isoCode: String,
    val format: String,
    @DrawableRes val ensignId: Int
) {
    UNITED_STATES("+1", "US", "(XXX) XXX-XXXX", R.drawable.ensign_united_states),
    CANADA("+1", "CA", "(XXX) XXX-XXXX", R.drawable.ensign_canada),
    MEXICO("+52", "MX", "XX XXXX XXXX", R.drawable.ensign_mexico)
}
