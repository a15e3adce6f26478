/*
 * Shows the given content only while the device reports an active network with internet
 * capability. Otherwise it shows a full-screen error with a retry button. The connection is
 * checked once, when the container first enters composition. Pressing retry sets a reload flag,
 * which starts an effect that checks again and clears the flag; the press also calls the caller's
 * onRetry.
 */
package mobile.android.tribun.services

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import mobile.android.tribun.R
import mobile.android.tribun.shared.ui.components.EmptyStateWidget

@Composable
fun ConnectivityAwareContainer(
    content: @Composable () -> Unit,
    onRetry: () -> Unit
) {
    val context = LocalContext.current
    // Computed once and kept while the container stays in composition, so a later change in the
    // network is seen only after a retry.
    var isConnected by remember { mutableStateOf(checkInternetConnection(context)) }
    var reload by remember { mutableStateOf(false) }

    // Re-check the connection whenever a retry was requested
    LaunchedEffect(reload) {
        if (reload) {
            isConnected = checkInternetConnection(context)
            // Clearing the flag lets the next press change the key from false to true again, so
            // the effect runs once for each press.
            reload = false
        }
    }

    if (isConnected) {
        content()
    } else {
        val retryAction = remember(reload,onRetry) {
            {
                reload = true
                onRetry()
            }
        }
        ErrorScreen(retryAction)
    }
}

@Composable
fun ErrorScreen(onRetry: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EmptyStateWidget(
            image = painterResource(R.drawable.not_available),
            title = "Oops, Internet Tidak Terhubung",
            message = "Pastikan kamu terhubung ke jaringan internet yang stabil untuk mengakses DorvaNo",
            onRetry = onRetry
        )
    }
}

fun checkInternetConnection(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network, or no capabilities reported for it, the device counts as offline.
    val network = cm.activeNetwork ?: return false
    val capabilities = cm.getNetworkCapabilities(network) ?: return false
    // Only checks that the network declares internet capability; it does not check that the
    // network has been validated as reachable.
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
