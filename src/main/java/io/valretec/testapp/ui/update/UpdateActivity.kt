package io.valretec.testapp.ui.update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonBinding
import io.valretec.prodapp.R

/**
 * The forced update screen, opened when the server asks for a newer app version (config status
 * UPDATE_VERSION or error code VERIFY_APP_VERSION). Its only way on is the store listing.
 */
class UpdateActivity : AppCompatActivity() {

    lateinit var binding: ButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity_update binds to PromoCardBindingImpl, a ButtonBinding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update)
        binding.btnUpdate.setOnClickListener { openStore() }
    }

    /**
     * Opens this app's store listing through the market: scheme; without a store app, the web
     * listing.
     */
    private fun openStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
}
