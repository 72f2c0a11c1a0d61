package app.model

/**
 * The driver's status as the server names it (the driver types of DriverType).
 */
enum class ProfileStatus {
    PENDING,
    ACTIVE,
    INACTIVE,
    INDEPENDENT
}
