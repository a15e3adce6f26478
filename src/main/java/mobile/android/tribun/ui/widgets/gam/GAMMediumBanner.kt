/*
 * Shows a Google Mobile Ads medium-rectangle banner centered in a full-width Compose row. A single
 * remembered AdView is configured and loaded in the AndroidView factory, then follows the host
 * lifecycle through an observer that pauses, resumes and destroys it; leaving the composition
 * removes the observer and destroys the view.
 */
package mobile.android.tribun.ui.widgets.gam

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

@Composable
fun GAMMediumBanner(
    modifier: Modifier,
    adUnitId: String,
    context: Context,
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on nothing, so the same AdView survives recomposition and a new context passed later
    // is ignored.
    val adView = remember { AdView(context) }
    // The Unit key runs this effect once per entry into composition, so only one observer is
    // registered.
    DisposableEffect(Unit) {
        val lifecycleObserver =
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        adView.pause()
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        adView.resume()
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        adView.destroy()
                    }

                    else -> {}
                }
            }
        lifecycle.addObserver(lifecycleObserver)

        onDispose {
            // Removing the observer first stops later lifecycle events from reaching the view
            // being destroyed.
            lifecycle.removeObserver(lifecycleObserver)
            adView.destroy()
        }
    }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The factory runs only when the view is created, so the ad loads once and a later
        // adUnitId change is not applied.
        AndroidView(
            modifier = Modifier,
            factory = {
                adView.apply {
                    setAdSize(AdSize.MEDIUM_RECTANGLE)
                    setAdUnitId(adUnitId)
                    loadAd(AdRequest.Builder().build())
                }
            },
        )
    }
}
