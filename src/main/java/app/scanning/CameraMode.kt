package app.scanning

/**
 * The camera screen's modes, in slider order: a mode's ordinal is its row in the mode slider.
 * DOCUMENT keeps real-time border detection on; PHOTO takes plain pictures.
 */
enum class CameraMode {
    DOCUMENT,
    PHOTO,
}
