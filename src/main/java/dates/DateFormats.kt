package dates

/**
 * The timestamp patterns the server sends (for instance "2026-11-02T12:05:00.000" and
 * "2026-11-02 12:05:00"), in the order DateAdapter tries them; the first is also the one it
 * writes.
 */
object DateFormats {
    val patterns: List<String> = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd HH:mm:ss"
    )
}
