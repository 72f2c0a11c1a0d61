package rxutil

// Default error callback that ignores the error.
val DefaultErrorHandler: (Throwable) -> Unit = object : Function1<Throwable, Unit> {
    // Must stay a single shared instance, because subscribeBy recognises it by identity.
    public override fun invoke(it: Throwable) {
    }
}
