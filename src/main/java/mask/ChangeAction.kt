package mask

/**
 * The kind of edit MaskTextWatcher is masking: characters typed or pasted, or characters removed.
 */
enum class ChangeAction {
    INSERT,
    DELETE
}
