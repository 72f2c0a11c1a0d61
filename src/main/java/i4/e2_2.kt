package i4

// Stands in for androidx.paging.PagingData; an alias, so the library's values keep their type.
typealias e2_2 = androidx.paging.PagingData<*>
