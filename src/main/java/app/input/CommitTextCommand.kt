package app.input

import text.StyledText

/**
 * An [EditCommand] that commits text.
 *
 * @param text the text to commit.
 * @param newCursorPosition the new cursor position.
 */
class CommitTextCommand(
    text: String,
    val newCursorPosition: Int
) : EditCommand {

    val annotatedText: StyledText = StyledText(text, null, null, null)

    /**
     * Equality compares only the plain text and cursor position, not the other StyledText fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommitTextCommand) return false
        if (annotatedText.text != other.annotatedText.text) return false
        return newCursorPosition == other.newCursorPosition
    }

    /**
     * Uses the same two fields as equals so equal commands hash alike.
     */
    override fun hashCode(): Int = annotatedText.text.hashCode() * 31 + newCursorPosition

    override fun toString(): String =
        "CommitTextCommand(text='${annotatedText.text}', newCursorPosition=$newCursorPosition)"
}
