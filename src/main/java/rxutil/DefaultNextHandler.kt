package rxutil

// Default success callback that ignores the value.
val DefaultNextHandler: (Any) -> Unit = object : Function1<Any, Unit> {
    // Must stay a single shared instance, because subscribeBy recognises it by identity.
    public override fun invoke(it: Any) {
    }
}
