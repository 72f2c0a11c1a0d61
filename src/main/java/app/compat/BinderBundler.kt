package app.compat

import android.os.Bundle
import android.os.IBinder

/**
 * Puts a binder into a bundle for BundleUtils.
 */
object BinderBundler {
    @JvmStatic
    fun putBinder(bundle: Bundle, key: String, value: IBinder?) {
        bundle.putBinder(key, value)
    }
}
