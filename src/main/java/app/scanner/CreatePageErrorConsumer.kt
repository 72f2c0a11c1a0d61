/*
 * Takes a Throwable from a createPage step and passes its text, prefixed with the step name, to
 * bl.a_2.a.b.
 */
package app.scanner

object CreatePageErrorConsumer : qi.d_2<Throwable> {
    override fun accept(error: Throwable) {
        bl.a_2.a.b("createPage: onError: $error")
    }
}
