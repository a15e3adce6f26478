/*
 * Draws one live-stream thumbnail card in Jetpack Compose: a rounded 124 by 70 dp cover image
 * loaded through Coil, with two small badges laid over its top-left corner. The outer Box centers
 * the image and draws the badge group on top of it, because a Box draws later children over
 * earlier ones. The red badge holds a live icon and the word LIVE, and the blue badge beside it
 * holds an eye icon and the view count. A tap inside the padded card calls onClick.
 */
package mobile.android.tribun.ui.screens.home.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveRedEye
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.shared.ui.theme.BlueTribun as blueTribun
import mobile.android.tribun.shared.ui.theme.TribunRedOld as tribunRedOld

/**
 * Both data parameters are nullable. A null currentViews is shown as "0". urlCover is passed to
 * Coil as it is, and if that load fails the broken drawable is shown in place of the cover.
 */
@Composable
fun ListLive(
    currentViews: String? = "0",
    urlCover: String? = "",
    onClick: () -> Unit = {}
) {

    // ImageRequest.Builder needs an Android Context, and here it is taken from the current
    // composition.
    val context = LocalContext.current
    // Padding is applied before clickable, so the 10 dp and 5 dp margins sit outside the tap area
    // and only the image region reacts to taps.
    Box(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 5.dp)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Coil AsyncImage
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(urlCover)
                .error(R.drawable.broken)
                .placeholder(R.drawable.img_placeholder)
                .build(),
            contentDescription = "",
            modifier = Modifier
                .width(124.dp)
                .height(70.dp)
                .clip(RoundedCornerShape(size = 5.dp)),
            contentScale = ContentScale.Crop
        )

        // align(TopStart) overrides the parent's Center alignment for this child only. The added
        // padding sets the badges 5 dp in from the image's top-left corner.
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(horizontal = 5.dp, vertical = 5.dp)
        ) {
            Row {
                Box(
                    modifier = Modifier
                        .background(
                            tribunRedOld
                        )
                        .padding(horizontal = 2.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(id = R.drawable.live),
                            contentDescription = "Font Size Icon",
                            modifier = Modifier
                                .size(10.dp),
                            colorFilter = ColorFilter.tint(Color.White)
                        )
                        Text(
                            text = "LIVE",
                            modifier = Modifier
                                .padding(horizontal = 2.dp),
                            color = Color.White,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.W700,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
                // Keeps a 2 dp gap between the red LIVE badge and the blue view-count badge.
                Spacer(modifier = Modifier.width(2.dp))
                Box(
                    modifier = Modifier
                        .background(
                            blueTribun
                        )
                        .padding(horizontal = 2.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Default.RemoveRedEye,
                            contentDescription = "Eye",
                            modifier = Modifier
                                .size(10.dp),
                            tint = Color.White
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        // The count string is shown exactly as given, with no number formatting. A
                        // long value such as "1234567" widens the blue badge, and nothing clips or
                        // shortens it.
                        Text(
                            text = currentViews ?: "0",
                            color = Color.White,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.W700,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        }
    }

}
