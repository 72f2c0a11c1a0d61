/*
 * Holds a user's profile: id, phone, optional name and email, status and several feature flags.
 */
package app.model

data class Profile(
    val id: Int,
    val phone: Phone,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val hasAgreedTermOfUse: Boolean,
    val isCompleted: Boolean,
    val status: ProfileStatus,
    val hasSmartETA: Boolean,
    val hasDocuments: Boolean
)
