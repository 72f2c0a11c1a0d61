package app.input

// Compose's IME action, the type of the input session's action handler.
typealias InputAction = androidx.compose.ui.text.input.ImeAction
