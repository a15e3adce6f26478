/*
 * Shows one remote image full width on a black full-screen surface, with a close button above it.
 * Tapping the button calls popUp on the app state. When no app state is passed, rememberAppState
 * supplies one. Coil loads the image from the given URL with memory and disk caching enabled.
 */
package mobile.android.tribun.ui.screens.preview_image

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.shared.ui.theme.BlackSubtitle
import mobile.android.tribun.shared.ui.theme.BorderGray

@Composable
fun PreviewImage(
    imageUrl: String,
    appState: DorvanoAppState = rememberAppState()
) {

    // Navigation has already decoded the route argument, so the URL is used as given.
    val decodedUrl = imageUrl
    // Filling both width and height gives a full-screen black background, so any area the fitted
    // image leaves empty stays black.
    Surface(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight(),
        color = Color.Black
        ) {
        // The Box centres its child, and the Column fills only the width, so the button and image
        // sit as one block in the vertical middle.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // This Box's contentAlignment is TopStart, but the button's own align(TopEnd)
                // overrides it and puts the close button at the top right.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    IconButton(
                        onClick = { appState.popUp() },
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .align(Alignment.TopEnd),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = BorderGray
                        )

                    ) {
                        Icon(
                            Icons.Default.Close,
                            contentDescription = "Close",
                            tint = BlackSubtitle
                        )
                    }
                }
                // ContentScale.Fit scales the image to the full width while keeping its aspect
                // ratio, so its height follows the image. Passing null to placeholder leaves the
                // area blank while the image loads, and R.drawable.broken is shown if the request
                // fails.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(decodedUrl)
                        .error(R.drawable.broken)
                        .placeholder(null)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .build(),
                    contentDescription = "Preview image",
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentScale = ContentScale.Fit
                )
            }
        }

    }

}
