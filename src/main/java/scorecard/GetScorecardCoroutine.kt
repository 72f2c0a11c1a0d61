package scorecard

import io.valretec.testapp.ui.main.scorecard.ScorecardViewModel
import app.data.repository.DriverRepositoryImpl

// Fetches the scorecard into the state flow, raising the loading flag while the request runs.
internal suspend fun ScorecardViewModel.loadScorecard(shouldLoad: Boolean) {
    // false leaves both states untouched. The loading flag clears only after getScorecard returns.
    if (shouldLoad) {
        loadingState.value = true
        scorecardState.value = (repository.remoteSource as DriverRepositoryImpl).getScorecard()
        loadingState.value = false
    }
}
