package fileutils

// The base of Kotlin's file utilities that RecursiveDeleter extends; it adds nothing.
open class FileUtilsBase
