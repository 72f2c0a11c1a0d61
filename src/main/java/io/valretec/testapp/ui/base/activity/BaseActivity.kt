/*
 * Shared activity behaviour: a full-screen update dialog whose button opens the app's store page,
 * cleanup of that dialog when the activity is destroyed, and a back press that removes the
 * fragment in the content area before falling back to normal back handling. The dialog field holds
 * at most one dialog, and each new call replaces it unless the current one is still showing.
 */
package io.valretec.testapp.ui.base.activity

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import databinding.FragmentUpdateVersionBinding
import io.valretec.prodapp.R

abstract class BaseActivity : AppCompatActivity() {

    var dialog: Dialog? = null

    fun showUpdateVersionDialog() {
        // A dialog that is still showing is kept as it is, so repeated calls never stack dialogs;
        // a dismissed one is replaced by a new instance.
        val isShowing = dialog != null && dialog!!.isShowing
        if (isShowing) return

        dialog = Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
        val binding: FragmentUpdateVersionBinding =
            DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.fragment_update_version,
                null, false)
        dialog!!.setContentView(binding.root)


        val color = getColor(android.R.color.white)
        binding.layoutRoot.setBackgroundColor(color)


        dialog!!.setContentView(binding.root)
        binding.btnCancel.setOnClickListener { applicationStore() }

        // Back presses and outside touches cannot close the dialog.
        dialog!!.setCancelable(false)
        dialog!!.show()
    }


    private fun applicationStore(){
        val marketIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$packageName"))
        // If no installed app handles the market: link, the exception is swallowed and the tap
        // does nothing.
        try {
            startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device can open the market link.
        }
    }

    override fun onDestroy() {
        // Dismissing before super keeps the dialog window from outliving its activity.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    /**
     * The fragment in the content container is removed with a zoom animation and the press is
     * consumed; default back handling runs only when that container is empty.
     */
    override fun onBackPressed() {
        // Remove the fragment shown in the content area, if there is one.
        supportFragmentManager.findFragmentById(android.R.id.content)?.also { fragment ->
            supportFragmentManager.commit {
                setCustomAnimations(R.anim.animate_zoom_enter, R.anim.animate_zoom_exit)
                remove(fragment)
            }
        } ?: super.onBackPressed()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
