package mask

/**
 * How a mask shows the places not yet typed: NORMAL shows the text only up to the last typed
 * character, PERSISTENT always shows the whole mask with its placeholders.
 */
enum class MaskMode {
    NORMAL,
    PERSISTENT
}
