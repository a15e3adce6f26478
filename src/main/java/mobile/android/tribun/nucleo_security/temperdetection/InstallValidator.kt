/*
 * Reports whether the installing package name starts with the given installer's id, using the
 * install-source API from R on, and null when unknown.
 */
package mobile.android.tribun.nucleo_security.temperdetection

import android.content.Context
import android.os.Build

fun Context.verifyInstaller(installer: Installer): Boolean? = try {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        packageManager
            .getInstallSourceInfo(packageName)
            .installingPackageName
    } else {
        @Suppress("DEPRECATION")
        packageManager
            .getInstallerPackageName(packageName)
    }
        ?.startsWith(installer.id)
} catch (ignored: Throwable) {
    // Any Throwable yields null rather than false.
    null
}
