/*
 * Bound reference to ScorecardFragment.updateScorecard whose invoke writes a scorecard into the
 * fragment's binding. It sets the number of stops as a plural string, then the on-time and
 * document-acceptance scores.
 */
package scorecard

import app.model.Scorecard
import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.scorecard.ScorecardFragment
import functions.FunctionReferenceImpl

class ScorecardUpdateReference(receiver: ScorecardFragment) : FunctionReferenceImpl(1, receiver, ScorecardFragment::class.java, "updateScorecard", "updateScorecard(Lio/valretec/core/domain/data/model/driver/Scorecard;)V", 0), Function1<Scorecard?, Unit> {

    override fun invoke(scorecard: Scorecard?) {
        val driverDriver: ScorecardFragment = receiver as ScorecardFragment

        // A null scorecard counts as zero stops, so the plural form for 0 is chosen.
        var stopCount = 0
        if (scorecard != null) {
            stopCount = scorecard.numberOfStops
        }

        with(driverDriver) {
            with(binding) {
                // stopCount is passed twice: once to pick the plural form and once as its format
                // argument.
                numberOfStops.text = resources.getQuantityString(
                    R.plurals.title_number_of_stops,
                    stopCount,
                    stopCount
                )

                // A missing score, from either a null scorecard or a null field, is shown as 0%.
                var onTimePerformanceScore = scorecard?.onTimePerformance ?: "0%"
                onTimePerformance.text = onTimePerformanceScore

                var documentAcceptanceScore = scorecard?.documentAcceptance ?: "0%"
                documentAcceptance.text = documentAcceptanceScore
            }
        }
    }
}
