package mobile.android.tribun.tribun_me.screen.post

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Sends the user to the system page that fixes a failed location lookup: the location (GPS)
 * settings when the permission is already held, otherwise this app's settings page where the
 * location permission can be granted.
 */
internal fun handleActivateAction(context: Context, isLocationPermissionGranted: Boolean) {
    val intent = if (isLocationPermissionGranted) {
        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    } else {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
        }
    }
    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
