/*
 * Names the tabs of the load-details pager for TabLayoutMediator: position 0 gets the details
 * label and position 1 the documents label.
 */
package app.loaddetails.work

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.loaddetails.LoadDetailsFragment

class LoadDetailsTabConfigurator(private val fragment: LoadDetailsFragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Any position above 1 throws, so the pager must not report more than two pages.
        tab.text = when (position) {
            0 -> fragment.getString(R.string.label_details)
            1 -> fragment.getString(R.string.label_documents)
            else -> throw IllegalArgumentException("Unknown the details position - $position")
        }
    }
}
