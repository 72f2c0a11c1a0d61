package app.data.repository

import androidx.annotation.StringRes
import io.valretec.prodapp.R

/**
 * The load lists of My Loads, one tab each, in the order of ScheduleStatus, which picks each
 * page's loads by position.
 */
enum class LoadStatusQuery(@StringRes val tabText: Int) {
    SCHEDULED(R.string.tab_scheduled),
    INCOMPLETE(R.string.tab_incomplete),
    COMPLETED(R.string.tab_completed)
}
