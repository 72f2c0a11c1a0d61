/*
 * Supplies tab titles for a TabLayoutMediator: position 0 gets the details label and position 1
 * the documents label.
 */
package stopdetails

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.stop.StopFragment

internal class TabTitleSetter(@JvmField val fragment: StopFragment) : TabLayoutMediator.TabConfigurationStrategy {
  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    // Any position other than 0 or 1 throws IllegalArgumentException, so an adapter with more than
    // two pages fails here.
    tab.setText(
      when (position) {
        0 -> fragment.getString(R.string.label_details)

        1 -> fragment.getString(R.string.label_documents)

        else -> throw IllegalArgumentException("Unknown the details position - $position")
      }
    )
  }
}
