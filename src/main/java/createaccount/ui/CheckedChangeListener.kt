/*
 * Refreshes the fragment's submit button on any check change, ignoring which button changed and
 * its new state.
 */
package createaccount.ui

import android.widget.CompoundButton
import io.valretec.authentication.ui.createanaccount.CreateAnAccountFragment

class CheckedChangeListener(private val fragment: CreateAnAccountFragment): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(view: CompoundButton?, checked: Boolean) {
        fragment.updateSubmitButton()
    }

}
