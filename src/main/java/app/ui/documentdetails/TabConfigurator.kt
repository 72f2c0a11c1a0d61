/*
 * Supplies tab titles to a TabLayoutMediator, using tabKind to choose which fragment type the
 * owner is cast to and which labels apply, and position to choose the tab.
 */
package app.ui.documentdetails

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.documentdetails.DocumentDetailsFragment
import io.valretec.testapp.ui.main.home.activestop.ActiveStopFragment

// tabKind 0 configures the document details tabs, any other value the active stop tabs.
class TabConfigurator(
    val owner: Fragment,
    val tabKind: Int,
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val text = when (tabKind) {
            0 -> {
                // Kind 0 requires the owner to be a DocumentDetailsFragment, or the cast throws;
                // position 0 is the document tab and position 1 is the notes tab.
                val details = owner as DocumentDetailsFragment
                // Only positions 0 and 1 are handled, so the attached adapter must report at most
                // two pages.
                when (position) {
                    0 -> details.getString(R.string.label_document)
                    1 -> details.getString(R.string.label_notes)
                    else -> throw IllegalArgumentException("Unknown the details position - $position")
                }
            }

            else -> {
                // Every nonzero tabKind casts the owner to ActiveStopFragment; position 0 is the
                // details tab and position 1 is the documents tab.
                val details = owner as ActiveStopFragment
                when (position) {
                    0 -> details.getString(R.string.label_details)
                    1 -> details.getString(R.string.label_documents)
                    else -> throw IllegalArgumentException("Unknown the details position - $position")
                }
            }
        }

        tab.text = text
    }
}
