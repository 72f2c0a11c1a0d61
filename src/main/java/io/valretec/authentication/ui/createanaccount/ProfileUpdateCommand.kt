package io.valretec.authentication.ui.createanaccount

/**
 * What the driver entered on the create-an-account screen; [phoneNumber] is the dialling prefix
 * followed by the number's digits, e.g. "+15551234567".
 */
data class ProfileUpdateCommand(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String
)
