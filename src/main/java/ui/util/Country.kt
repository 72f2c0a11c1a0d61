package ui.util

/**
 * The countries a driver's phone number can belong to. [countryCode] is the dialling prefix shown
 * before the number, [isoCode] the ISO 3166 code the server stores with the phone, and [format]
 * the local number's layout, one 'X' per digit.
 */
enum class Country(
    val countryCode: String,
    val isoCode: String,
    val format: String
) {
    UNITED_STATES("+1", "US", "(XXX) XXX-XXXX"),
    CANADA("+1", "CA", "(XXX) XXX-XXXX"),
    MEXICO("+52", "MX", "XX XXXX XXXX")
}
