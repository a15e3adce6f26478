/*
 * Requests location permissions through a launcher supplied by the caller and, once the result
 * reports a grant, starts fused location updates that go to the injected callback on the main
 * thread. The calls must come in order: setupPermissionLauncher, then
 * requestPermissionsAndLocationUpdates, then handlePermissionsResult with the launcher's result
 * map. stopLocationUpdates ends delivery.
 */
package mobile.android.tribun.shared.common.utils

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
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import java.util.concurrent.TimeUnit

class LocationDetector(
    private val context: Context,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val locationCallback: LocationCallback
) {

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * High accuracy, with both the normal and the fastest interval at 50 seconds, so updates come
     * at most about once every 50 seconds; the first fix is not held back to wait for an accurate
     * location.
     */
    private val locationRequest: LocationRequest = LocationRequest.Builder(PRIORITY_HIGH_ACCURACY, TimeUnit.SECONDS.toMillis(50))
        .setMinUpdateIntervalMillis(TimeUnit.SECONDS.toMillis(50))
        .setWaitForAccurateLocation(false)
        .build()

    fun setupPermissionLauncher(launcher: ActivityResultLauncher<Array<String>>) {
        this.permissionLauncher = launcher
    }

    fun requestPermissionsAndLocationUpdates() {
        // With no launcher set, the safe call skips the launch silently and no result ever
        // arrives.
        permissionLauncher?.launch(
            arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    fun handlePermissionsResult(
        permissions: Map<String, @JvmSuppressWildcards Boolean>,
        onAcceptPermission: () -> Unit = {},
        onRejectPermission: () -> Unit = {},
    ) {
        // One grant is enough, so coarse-only approval still starts updates.
        if (permissions[android.Manifest.permission.ACCESS_FINE_LOCATION] == true ||
            permissions[android.Manifest.permission.ACCESS_COARSE_LOCATION] == true
        ) {
            Log.d("BOARDING", "Location permission granted")
            // The actual grant state is checked again before requesting updates; if this check
            // fails, neither callback runs and no toast is shown.
            if (
                ContextCompat.checkSelfPermission(
                    context, android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(
                            context, android.Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
            ) {
                onAcceptPermission()
                fusedLocationClient.requestLocationUpdates(
                    locationRequest, locationCallback, Looper.getMainLooper()
                )
            }
        } else {
            onRejectPermission()
            Toast.makeText(context, "Location permission is required", Toast.LENGTH_SHORT).show()
        }
    }

    fun stopLocationUpdates() {
        // Passes the same callback instance that was given to requestLocationUpdates, which is
        // what identifies the subscription to remove.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
