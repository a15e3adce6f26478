/*
 * Asks for location permission through an injected launcher and, once access is granted, starts
 * high-accuracy updates delivered to the supplied callback on the main looper.
 * setupPermissionLauncher must run before requestPermissionsAndLocationUpdates, because the launch
 * is a safe call that does nothing while the launcher is null. The permission result map is handed
 * to handlePermissionsResult, and stopLocationUpdates detaches the same callback.
 */
package mobile.android.tribun.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority

class LocationDetector(
    private val context: Context,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val locationCallback: LocationCallback,
) {
  private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
  /**
   * 50*1000L is 50,000 ms, and the minimum interval is the same. Updates therefore come no more
   * often than every 50 seconds. The first fix is not held back waiting for an accurate location.
   */
  private val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY,50*1000L).apply {
    setMinUpdateIntervalMillis(50*1000L)
    setWaitForAccurateLocation(false)
  }.build()

  fun requestPermissionsAndLocationUpdates(){
    permissionLauncher?.launch(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        ),
    )
  }

  fun handlePermissionsResult(
      permissions: Map<String, Boolean>,
      onAcceptPermission: () -> Unit = {},
      onRejectPermission: () -> Unit = {}
  ) {
    // Either permission is enough, so a coarse-only grant still starts updates.
    if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
      permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
      Log.d("BOARDING","Location permission granted")
      // The grant is checked again against the context before requesting updates.
      // requestLocationUpdates needs a granted permission at the moment it is called.
      if(
          ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
          ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
      {
        // The accept callback runs before updates are requested.
        onAcceptPermission()
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
      }
    } else {
      onRejectPermission()
      Toast.makeText(context, "Location permission is required", Toast.LENGTH_SHORT).show()
    }
  }

  fun stopLocationUpdates() {
    fusedLocationClient.removeLocationUpdates(locationCallback)
  }
  fun setupPermissionLauncher(launcher:ActivityResultLauncher<Array<String>>) {
    this.permissionLauncher = launcher
  }
}
