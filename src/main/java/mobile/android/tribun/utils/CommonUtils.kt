/*
 * Builds the permission list to request: on Android 13 and up it adds notification and media-image
 * permissions, and on 6.0 and up notification-policy access, before the storage checks.
 */
package mobile.android.tribun.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

private val permissionsRequired = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

fun permissionsGranted(context: Context):MutableList<String>{
    val allPermissions = mutableListOf<String>()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        allPermissions.addAll(listOf(
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_MEDIA_IMAGES)
        )
    }
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
        allPermissions.add(Manifest.permission.ACCESS_NOTIFICATION_POLICY)

    }
    // Only the two storage permissions are checked against their grant state; the ones added above
    // are included whether granted or not.
    allPermissions.addAll(permissionsRequired.filter { ContextCompat.checkSelfPermission(context, it)!=PackageManager.PERMISSION_GRANTED })
    return allPermissions
}
