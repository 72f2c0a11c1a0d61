package i6

// Stands in for com.google.android.datatransport.Priority; an alias, so library values keep their type.
typealias e_2 = com.google.android.datatransport.Priority
