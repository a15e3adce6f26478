/*
 * Computes a Base64 SHA digest of the app's first signing certificate and compares it with an
 * expected string, giving a three-state Result rather than a plain boolean.
 */
package mobile.android.tribun.nucleo_security.temperdetection

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Build
import android.util.Base64
import android.util.Log
import java.security.MessageDigest

fun Context.validateSignature(expectedSignature: String): Result {
    val appSignature = getAppSignature(this)
    val appSignatureStr = appSignature?.string()

    if (appSignatureStr != null) {
        Log.d("EXPECTED_SIGNATURE", appSignatureStr) // Check logs to find the signature
        return if (appSignatureStr == expectedSignature) {
            Result.VALID
        } else {
            Result.INVALID
        }
    }
    // Reached when no signature was found or hashing failed; a match must be exact, character for
    // character.
    return Result.UNKNOWN
}

/**
 * Before P the deprecated signatures array is read; from P on, apkContentsSigners from signingInfo
 * is used; both keep only the first entry.
 */
private fun getAppSignature(context: Context): Signature? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
    @Suppress("DEPRECATION")
    context.packageManager
        .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        .signatures
        ?.firstOrNull()
} else {
    context.packageManager
        .getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        .signingInfo
        ?.apkContentsSigners
        ?.firstOrNull()
}

/**
 * NO_WRAP keeps the Base64 text on one line so it can equal the expected string; any digest error
 * becomes null.
 */
private fun Signature.string(): String? = try {
    MessageDigest.getInstance("SHA")
        .apply { update(toByteArray()) }
        .digest()
        .let { Base64.encodeToString(it, Base64.NO_WRAP) }
} catch (ignored: Exception) {
    null
}
