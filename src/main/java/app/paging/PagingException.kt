/*
 * Exception carrying a string code, with print used as its message.
 */
package app.paging

class PagingException(cause: Throwable?, val code: String, print: String?) : Exception(print, cause)
