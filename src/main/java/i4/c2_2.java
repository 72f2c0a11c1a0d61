package i4;

import androidx.paging.PagingConfig;

// Stands in for androidx.paging.PagingConfig as the loads pager builds it: pages of 10, the size
// the loads paging source asks the server for, and the library's defaults otherwise.
public final class c2_2 {
    final PagingConfig config = new PagingConfig(10);
}
