package app.io.walk

import java.io.File
import java.io.IOException

/** IOException whose message names the file, then the other file and the reason where given. */
open class FileException(file: File, other: File?, reason: String?) :
    IOException((file.toString() + (if (other != null) " -> $other" else "")) + if (reason != null) ": $reason" else "")
