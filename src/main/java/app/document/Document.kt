package app.document

/**
 * The lists of a load's and a stop's documents name the document model Document; it is
 * [Document2].
 */
typealias Document = Document2
