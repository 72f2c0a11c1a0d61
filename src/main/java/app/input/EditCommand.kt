package app.input

// Compose's edit command, as the commands here implement it (no members of their own).
interface EditCommand
