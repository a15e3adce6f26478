package mobile.android.tribun.tribun_me.screen.post.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat

/**
 * Checks and requests the runtime permissions the post screens need: gallery (images and videos),
 * camera and location.
 */
class PostPermissionManager(private val context: Context) {

    /** Android 13 split storage access into per-media permissions. */
    val galleryPermissionList: List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    fun hasPermissions(context: Context, permissions: List<String>): Boolean =
        permissions.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

    /** Runs [onGranted] at once when access is already held, otherwise asks for it. */
    fun requestGalleryPermission(
        selectMultipleImagePermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
        onGranted: () -> Unit
    ) {
        if (hasPermissions(context, galleryPermissionList)) {
            onGranted()
        } else {
            selectMultipleImagePermissionLauncher.launch(galleryPermissionList.toTypedArray())
        }
    }

    /** Runs [onGranted] at once when the camera may be used, otherwise asks for it. */
    fun requestCameraPermission(
        cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
        onGranted: () -> Unit
    ) {
        if (hasPermissions(context, listOf(Manifest.permission.CAMERA))) {
            onGranted()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /** Opens this app's page in the system settings, where denied permissions can be granted. */
    fun navigateToPermissionSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    companion object {
        val LOCATION_PERMISSIONS: List<String> = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
