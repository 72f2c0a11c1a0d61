/*
 * A command with no state. Every instance equals every other, and all share the hash of the class
 * object.
 */
package app.input

/**
 * An [EditCommand] that finishes composing text.
 */
class FinishComposingTextCommand : EditCommand {

    override fun toString(): String = "FinishComposingTextCommand()"

    override fun equals(other: Any?): Boolean {
        return other is FinishComposingTextCommand
    }

    override fun hashCode(): Int {
        return FinishComposingTextCommand::class.hashCode()
    }
}
