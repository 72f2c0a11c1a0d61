/*
 * Takes a Throwable from a clearData step and passes its text, prefixed with the step name, to
 * bl.a_2.a.b.
 */
package app.scanner

object ClearDataErrorConsumer : qi.d_2<Throwable> {
    override fun accept(error: Throwable) {
        bl.a_2.a.b("clearData: error: $error")
    }
}
