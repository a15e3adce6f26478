package mobile.android.tribun.nucleo_security.checkinstaller

import android.content.Context
import android.os.Build

/** True when [packageName] was installed by the Google Play Store; false otherwise or unknown. */
fun verifyInstallerId(context: Context, packageName: String): Boolean {
    val installer = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(packageName)
        }
    } catch (e: Exception) {
        null
    }
    return installer == "com.android.vending"
}
