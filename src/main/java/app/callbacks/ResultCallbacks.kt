package app.callbacks

import androidx.core.app.ActivityCompat

/**
 * A screen that receives the results of the runtime permission requests it makes.
 */
interface ResultCallbacks : ActivityCompat.OnRequestPermissionsResultCallback
