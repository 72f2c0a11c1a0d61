package ja

// Stands in for com.google.common.util.concurrent.ListenableFuture; an alias, so library futures
// keep their type.
typealias b_2<V> = com.google.common.util.concurrent.ListenableFuture<V>
