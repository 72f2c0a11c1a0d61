package io.valretec.testapp.ui.speedwarning

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import io.valretec.prodapp.R
import io.valretec.testapp.MVVMApplication

/**
 * The over-speed warning that MainActivity opens once the driver's speed reaches the server's
 * limit: it shows the current speed and closes itself when the speed is under the limit again.
 */
class SpeedWarningActivity : Hilt_SpeedWarningActivity() {

    val viewModel: SpeedWarningViewModel by viewModels()

    /**
     * True once the view model has reported the driver over the limit; only a drop after that
     * closes the screen (the warning state is false until the first fix arrives).
     */
    private var overLimit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_speed_warning)
        val tvSpeed = findViewById<TextView>(R.id.tv_speed)
        // Each fix the app keeps (MVVMApplication.currentLocation) goes to the view model.
        MVVMApplication.locationLiveData.observe(this) { location ->
            viewModel.stateFlow.value = location
        }
        viewModel.uiState.observe(this) { speed ->
            tvSpeed.text = (speed as Int?)?.let { getString(R.string.speed_warning_speed, it) }
        }
        viewModel.warningState.observe(this) { over ->
            if (over == true) {
                overLimit = true
            } else if (overLimit) {
                finish()
            }
        }
    }
}
