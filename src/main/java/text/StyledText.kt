package text

// Compose's annotated string, the text of a commit-text command.
typealias StyledText = androidx.compose.ui.text.AnnotatedString
