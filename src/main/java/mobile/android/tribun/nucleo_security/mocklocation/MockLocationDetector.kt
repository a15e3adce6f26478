package mobile.android.tribun.nucleo_security.mocklocation

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.util.Log

/**
 * MockLocationDetector detects if the device is using mock locations.
 *
 * It checks for mock location apps installed on the device and consumers can also use
 * this detector to determine if location updates are mock locations.
 *
 * @param context The application context needed to access system services
 */
class MockLocationDetector(context: Context) {
    companion object {
        /** The mock location permission required by applications to provide fake locations */
        private const val MOCK_LOCATION_PERMISSION = "android.permission.ACCESS_MOCK_LOCATION"
    }
    
    private val context: Context = context
    private val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    
    /**
     * Checks if any mock location applications are installed.
     * Also attempts to remove any existing test providers first.
     *
     * @return True if mock location apps are detected, false otherwise
     */
    fun detectMockApps(): Boolean {
        try {
            // First try to remove any existing test providers
            locationManager.removeTestProvider(LocationManager.GPS_PROVIDER)
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                locationManager.removeTestProvider(LocationManager.FUSED_PROVIDER)
            }
            
            locationManager.removeTestProvider(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            // If any test provider can't be removed, installed apps are still checked
            return hasMockPermissionApps()
        }
        
        // Check installed apps for mock permission
        return hasMockPermissionApps()
    }
    
    /**
     * Checks if a location is from a mock provider.
     *
     * @param location The location to check
     * @return True if the location is from a mock provider, false otherwise
     */
    fun isFromMockLocation(location: Location): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            location.isMock
        } else {
            // For API levels below 31, use the deprecated method
            @Suppress("DEPRECATION")
            location.isFromMockProvider
        }
    }
    
    /**
     * Checks for installed apps that have mock location permissions.
     *
     * @return True if mock location apps are found (excluding this app), false otherwise
     */
    private fun hasMockPermissionApps(): Boolean {
        val pm: PackageManager = context.packageManager
        val packages: List<ApplicationInfo> = pm.getInstalledApplications(PackageManager.GET_META_DATA)
        
        var numberFakeAppInstalled = 0
        for (applicationInfo in packages) {
            try {
                val packageInfo: PackageInfo = pm.getPackageInfo(applicationInfo.packageName, PackageManager.GET_PERMISSIONS)
                // Get Permissions
                val requestedPermissions = packageInfo.requestedPermissions
                
                if (requestedPermissions != null) {
                    for (perm in requestedPermissions) {
                        if (perm == MOCK_LOCATION_PERMISSION && applicationInfo.packageName != context.packageName) {
                            numberFakeAppInstalled++
                        }
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("Got exception ", e.message!!)
            }
        }
        return numberFakeAppInstalled > 0
    }
}
