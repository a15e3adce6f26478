/*
 * Finds places near the device: getCurrentLocation asks the fused location client for one
 * high-accuracy fix, getNearbyLocation reverse-geocodes its coordinates, and filterPlaces trims
 * the addresses into at most five labelled LocationMetaData entries. Outcomes end in onSuccess or
 * onFail, and geocoding errors also show a Toast. The class keeps no state between calls.
 */
package mobile.android.tribun.tribun_me.screen.post.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.widget.Toast
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import mobile.android.tribun.tribun_me.screen.post.model.LocationMetaData
import java.util.Locale

class PostLocationProvider {
    fun getCurrentLocation(context: Context, onSuccess: (List<LocationMetaData>) -> Unit, onFail: () -> Unit) {
        val fusedClient = LocationServices.getFusedLocationProviderClient(context)

        // The cancellation token is null, and a null fix is handled the same as a failed task.
        fusedClient
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            .addOnSuccessListener { location ->
                if (location != null) {
                    getNearbyLocation(context, location.latitude, location.longitude, onSuccess, onFail)
                } else {
                    onFail()
                }
            }.addOnFailureListener {
                onFail()
            }
    }

    private fun getNearbyLocation(
        context: Context,
        latitude: Double,
        longitude: Double,
        onSuccess: (List<LocationMetaData>) -> Unit,
        onFail: () -> Unit,
    ) {
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            // API 33 and up deliver results asynchronously to the listener; older versions use the
            // blocking overload, whose null result becomes an empty list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocation(
                    latitude,
                    longitude,
                    NEAR_LOCATION_LIMIT,
                    object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            val places = filterPlaces(addresses, latitude, longitude)
                            onSuccess(places)
                        }

                        override fun onError(errorMessage: String?) {
                            Toast.makeText(context, errorMessage ?: "Geocoding error", Toast.LENGTH_SHORT).show()
                            onFail()
                        }
                    },
                )
            } else {
                val rawList = geocoder.getFromLocation(latitude, longitude, NEAR_LOCATION_LIMIT)?.toList().orEmpty()
                val places = filterPlaces(rawList, latitude, longitude)
                onSuccess(places)
            }
        } catch (e: Exception) {
            // Catches exceptions from either geocoding call; on the older path an exception thrown
            // by onSuccess also lands here, so onFail can follow onSuccess.
            e.printStackTrace()
            Toast.makeText(context, "Geocoder error or service unavailable", Toast.LENGTH_SHORT).show()
            onFail()
        }
    }

    /**
     * Keeps addresses within NEARBY_RADIUS_LIMIT metres of the reference point, drops repeats with
     * identical coordinates, labels each from its non-null area fields and returns the first
     * MAX_LOCATION_RESULT_LIMIT; an empty input gives an empty list.
     */
    private fun filterPlaces(addresses: List<Address>, refLatitude: Double, refLongitude: Double): List<LocationMetaData> {
        val set = mutableSetOf<String>()
        return addresses
            .filter {
                val target =
                    Location("").apply {
                        latitude = it.latitude
                        longitude = it.longitude
                    }
                val distance = FloatArray(1)
                // get distance between two points in meters
                Location.distanceBetween(
                    refLatitude,
                    refLongitude,
                    target.latitude,
                    target.longitude,
                    distance,
                )
                // Inclusive: an address 1000 m away is kept, one at 1000.1 m is dropped.
                distance[0] <= NEARBY_RADIUS_LIMIT
            }.mapNotNull { address ->
                val coords = "${address.latitude},${address.longitude}"
                // Duplicates are keyed on the exact coordinate text, and the set is new on each
                // call.
                if (coords in set) {
                    return@mapNotNull null
                }
                set.add(coords)

                // Missing fields are skipped, so a null thoroughfare with subLocality A and
                // locality B gives "A, B"; all null gives an empty label.
                val formattedAddress =
                    listOfNotNull(
                        address.thoroughfare,
                        address.subLocality,
                        address.locality,
                        address.subAdminArea,
                        address.adminArea,
                    )
                        .joinToString(", ")

                LocationMetaData(formattedAddress, address.latitude, address.longitude)
            }.take(MAX_LOCATION_RESULT_LIMIT)
    }

    companion object {
        private const val MAX_LOCATION_RESULT_LIMIT = 5
        /**
         * Raw addresses asked of the Geocoder before distance filtering and the five-result cap.
         */
        private const val NEAR_LOCATION_LIMIT = 100
        private const val NEARBY_RADIUS_LIMIT = 1000f
    }
}
