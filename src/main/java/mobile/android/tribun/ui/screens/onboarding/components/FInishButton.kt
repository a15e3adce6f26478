/*
 * Renders the onboarding action buttons. A simple overload picks one of three labels from two
 * flags. The pager-driven overload wires up location detection. Its page 0 button asks
 * LocationDetector for permissions and updates, and the permission result is reported to
 * analytics. Each location result is reverse-geocoded into a region name, which is written to the
 * view model before the pager advances. Page 1 simply advances, page 2 calls onStart, and location
 * updates stop when the composable leaves the composition.
 */
package mobile.android.tribun.ui.screens.onboarding.components

import android.location.Geocoder
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.PagerState
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import java.io.IOException
import mobile.android.tribun.shared.common.utils.LocationDetector
import mobile.android.tribun.shared.ui.theme.BlueTribun
import mobile.android.tribun.ui.screens.onboarding.OnBoardingViewModel
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * Chooses the label from the flags alone, and isLocationPage takes precedence over isLastPage, so
 * passing both as true shows the location label; every branch forwards onClick, modifier and
 * enabled unchanged.
 */
@Composable
fun FinishButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLastPage: Boolean = true,
    isLocationPage: Boolean = false
    ) {
    // The label depends on the onboarding step being shown
    if (!isLastPage && !isLocationPage) {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled
        ) {
            Text("Lanjut")
        }
    } else if (isLocationPage) {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled
        ) {
            Text("Aktifkan")
        }
    } else {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled
        ) {
            Text("Mulai")
        }
    }
}

/**
 * Pager-driven variant in which callers change pages through moveTo and finish through onStart;
 * both view models come from Hilt unless passed in.
 */
@Composable
fun FinishButton(
    modifier: Modifier,
    pagerState: PagerState,
    onStart: () -> Unit,
    moveTo: (Int) -> Unit,
    viewModel: OnBoardingViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Fetched again on every recomposition, but the detector below is remembered, so it keeps the
    // client from the first composition.
    val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    // Define LocationCallback to handle location updates
    val locationCallback = remember {
        // Remembered so the detector always receives the same callback instance; it captures
        // context, viewModel, pagerState and moveTo as they were at first composition.
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A result without a last location is ignored, and the pager stays on its current
                // page.
                locationResult.lastLocation?.let { location ->
                    Log.d("Location", "Latitude: ${location.latitude}, Longitude: ${location.longitude}")

                    // Initialize Geocoder
                    val geocoder = Geocoder(context)
                    try {
                        // Get address from location
                        val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                        val region: String? = addresses?.firstOrNull()?.getAddressLine(0)
                        // Only one address is requested; its admin area becomes the region, and a
                        // null list, an empty list or a missing admin area all fall back to the
                        // placeholder text below.
                        val latitudeLongitudeToRegion: String? = addresses?.firstOrNull()?.adminArea
                        Log.d("Location", "addresses: $addresses")


                        // Publish the detected region to the ViewModel
                        viewModel.locationDetected.value = latitudeLongitudeToRegion ?: "Unknown region"
                        // Reads the pager's page when the callback fires, so a result arriving on
                        // page 0 moves the pager to page 1, where the continue button is shown.
                        moveTo(pagerState.currentPage + 1)
                    } catch (e: IOException) {
                        // When the geocoder throws an IOException the flow still continues: a
                        // fixed message replaces the region and the pager advances as on success.
                        Log.e("Location", "Geocoder service not available: ${e.message}")
                        viewModel.locationDetected.value = "Location service unavailable"
                        moveTo(pagerState.currentPage + 1)
                    }
                }
            }
        }
    }

// Instantiate LocationDetector with location callback
val locationDetector = remember {
    // Remembered so that permission requests, the permission launcher and location updates all go
    // through one detector for the composable's lifetime, with results arriving in the callback
    // above.
    LocationDetector(
        context = context,
        fusedLocationClient = fusedLocationProviderClient,
        locationCallback = locationCallback

    )
}
    // Register ActivityResultLauncher for permissions
   val permissionsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        locationDetector.handlePermissionsResult(
            permissions,
            onAcceptPermission = {
                analyticsViewModel.trackEvent("allow_location",
                    mapOf(
                        "allowLocation" to "Allow"
                    ))
            },
            onRejectPermission = {
                analyticsViewModel.trackEvent("allow_location",
                    mapOf(
                        "allowLocation" to "Deny"
                    ))
            }
        ) }
// Set the permissions launcher in LocationDetector
    locationDetector.setupPermissionLauncher(permissionsLauncher)
    // Stop location updates when leaving the composition
    DisposableEffect(key1 = Unit) {
        onDispose {
            // The Unit key means this runs once, on disposal, so updates stop only when the button
            // leaves the composition and not when the page changes.
            locationDetector.stopLocationUpdates()
        }
    }
    // Each button fades in or out over 300 ms, and their pages never overlap, so at most one is
    // shown once a fade completes.
    Row(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .padding(top = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Shown only on page 1, where the button advances one page without touching location.
        AnimatedVisibility(
            visible = pagerState.currentPage in 1..1,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(300)),
        ) {
            Button(
                modifier = Modifier
                    .height(45.dp),
                onClick = {
                    moveTo(pagerState.currentPage + 1)
                }, shape = RoundedCornerShape(40.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = BlueTribun,
                    contentColor = Color.White
                ),
            ) {
                Text(text = "Продолжить".uppercase(), style = MaterialTheme.typography.subtitle1)
            }
        }
        // Shown on page 0, where a click only starts the permission request; the page changes
        // later, when the location callback fires.
        AnimatedVisibility(
            visible = pagerState.currentPage == 0,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(300)),
        ) {
            Button(
                modifier = Modifier
                    .height(45.dp),
                onClick = {
                    // Запросить разрешения при нажатии кнопки
                    locationDetector.requestPermissionsAndLocationUpdates()
                }, shape = RoundedCornerShape(40.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = BlueTribun,
                    contentColor = Color.White
                ),
            ) {
                Text(
                    text = "Разрешить геолокацию".uppercase(),
                    style = MaterialTheme.typography.subtitle1
                )
            }
        }
        // Shown on page 2, where the click hands control to the caller through onStart and no page
        // change happens here.
        AnimatedVisibility(
            visible = pagerState.currentPage == 2,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(300)),
        ) {
            Button(
                modifier = Modifier
                    .height(45.dp),
                onClick = onStart, shape = RoundedCornerShape(40.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = BlueTribun,
                    contentColor = Color.White
                ),
            ) {
                Text(text = "Начать".uppercase(), style = MaterialTheme.typography.subtitle1)
            }
        }
    }
}
