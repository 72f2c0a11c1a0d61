package app.compat

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object BuildVersion {

  // Queries the SDK extension versions on devices that provide the extensions API.
  init {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      SdkExtensionHelper.getVersion(Build.VERSION_CODES.R)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      SdkExtensionHelper.getVersion(Build.VERSION_CODES.S)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      SdkExtensionHelper.getVersion(Build.VERSION_CODES.TIRAMISU)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      SdkExtensionHelper.getVersion(1000000)
    }
  }

  // API 32 preview builds count as well when their codename sorts at or after "Tiramisu".
  fun isTiramisuOrLater() = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> true
    // "REL" marks a final release, so only API 32 preview builds reach the codename check.
    // Locale.ROOT keeps the comparison the same on every device locale.
    Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2 -> Build.VERSION.CODENAME != "REL" &&
        Build.VERSION.CODENAME
            .uppercase(Locale.ROOT)
            .compareTo("Tiramisu".uppercase(Locale.ROOT)) >= 0
    else -> false
  }

  object SdkExtensionHelper {
    /**
     * SdkExtensions exists from API 30 (R) on, so every caller here checks SDK_INT >= R first.
     */
    fun getVersion(extension: Int): Int = SdkExtensions.getExtensionVersion(extension)
  }
}
