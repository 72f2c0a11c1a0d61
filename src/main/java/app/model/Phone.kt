/*
 * Holds a phone number split into country code, ISO code and number.
 */
package app.model

data class Phone(
    val countryCode: String,
    val isoCode: String,
    val number: String
)
