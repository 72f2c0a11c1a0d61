package l5

// Stands in for androidx.work.impl.StartStopToken; an alias, so WorkManager's tokens keep their
// type.
typealias x_2 = androidx.work.impl.StartStopToken
