/*
 * Renders a tappable video teaser in Jetpack Compose: a 16:9 thumbnail loaded through Coil with a
 * centred play icon, optional overlay badges on the image, and a title and metadata line below it.
 * The outer column is the single click target, and every tap goes to onClick. All text inputs are
 * nullable; the metadata line is built only from the non-empty values among category, views and
 * published date, joined with a bullet. The sponsored flag wins over the live flag for the
 * overlay, and the live flag hides the metadata line.
 */
package mobile.android.tribun.tribunkit.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveRedEye
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.util.Locale
import mobile.android.tribun.tribunkit.R
import mobile.android.tribun.tribunkit.helper.Util
import mobile.android.tribun.tribunkit.themes.TribunColor

@Composable
fun VideoCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    title: String?,
    thumbnail: String?,
    category: String?,
    totalViews: String?,
    publishedDate: String?,
    isSponsored: Boolean = false,
    isLive: Boolean = false
) {
    // The modifier order matters: clickable comes before padding, so the tap and ripple area
    // includes the 8dp vertical padding, and the white background also spans that padding.
    Column(
        modifier = modifier
            .background(color = Color.White)
            .fillMaxWidth()
            .clickable {
                onClick()
            }
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 16dp horizontal padding insets the thumbnail from the edges, while the surrounding
        // column and its white background still fill the full width.
        Card(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp,
                )
                .fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
        ) {
            // The height comes from the width at 16:9; for example, a width of 320dp gives a
            // height of 180dp. Children draw in declaration order, so later ones sit on top, and
            // Center alignment places the play icon in the middle.
            Box(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                contentAlignment = Alignment.Center
            ) {
                // ImageRequest.Builder needs an Android Context, which is read from the
                // composition local here inside the composable scope.
                val context = LocalContext.current
                // The skeleton placeholder shows while the thumbnail loads, and the broken
                // drawable replaces it if the load fails. Crop scales the image to cover its
                // bounds and trims any overflow, so the 5dp rounded clip frames it.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(thumbnail)
                        .error(R.drawable.broken)
                        .build(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(5.dp)),
                    placeholder = painterResource(id = R.drawable.img_skeleton)
                )
                // The play icon is drawn after the thumbnail so it overlays the image at the Box's
                // centre alignment.
                Image(
                    painterResource(
                        id = R.drawable.ic_play_circle_filled,
                    ),
                    contentDescription = "play_icon",
                    Modifier
                        .size(56.dp)
                        .clip(RoundedCornerShape(5.dp))
                )
                // The ad badge is pinned to the top-right corner of the thumbnail, 8dp from both
                // edges.
                if (isSponsored) {
                    BadgeAds(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 8.dp, end = 8.dp)
                    )
                }
                // Because this checks that the card is not sponsored, the live overlay and the ad
                // badge never appear together. With both flags true, only the ad badge is shown.
                if (isLive && !isSponsored) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(horizontal = 10.dp, vertical = 20.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // This red tag holds the live icon and the LIVE label.
                            Box(
                                modifier = Modifier
                                    .background(TribunColor.tribunRedOld)
                                    .padding(
                                        horizontal = 5.dp,
                                        vertical = 5.dp
                                    ),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The spacer adds to the 5dp box padding, giving 10dp on the
                                    // leading side of the tag against 5dp plus the text's 2dp on
                                    // the trailing side.
                                    Spacer(Modifier.width(5.dp))
                                    Image(
                                        painter = painterResource(id = R.drawable.live),
                                        contentDescription = "Font Size Icon",
                                        modifier = Modifier.size(20.dp),
                                        colorFilter = ColorFilter.tint(Color.White)
                                    )
                                    Text(
                                        text = "LIVE",
                                        modifier = Modifier.padding(horizontal = 2.dp),
                                        color = Color.White,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.W700,
                                        style = MaterialTheme.typography.bodyMedium
                                    )
                                }
                            }
                            // This leaves a fixed 10dp gap between the red live tag and the blue
                            // view-count tag.
                            Spacer(Modifier.width(10.dp))
                            Box(
                                modifier = Modifier
                                    .background(TribunColor.blueTribun)
                                    .padding(
                                        horizontal = 5.dp,
                                        vertical = 6.dp
                                    ),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Spacer(Modifier.width(5.dp))
                                    Icon(
                                        imageVector = Icons.Default.RemoveRedEye,
                                        contentDescription = "Eye",
                                        modifier = Modifier.size(15.dp),
                                        tint = Color.White
                                    )
                                    Spacer(Modifier.width(5.dp))
                                    // A null count becomes an empty string, so the blue tag still
                                    // renders and shows only the eye icon.
                                    Text(
                                        text = totalViews ?: "",
                                        color = Color.White,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.W700,
                                        style = MaterialTheme.typography.bodyMedium
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Values that are null or empty are skipped, so no stray separators appear. For example,
        // category "berita", views "1.2K" and an empty date give "Berita • 1.2K Ditonton". If all
        // three are missing, the result is an empty string.
        val source = buildList {
            category?.takeIf { it.isNotEmpty() }?.let {
                // Locale.ROOT keeps the upper-casing of the first character independent of the
                // device language.
                add(it.capitalize(Locale.ROOT))
            }
            totalViews?.takeIf { it.isNotEmpty() }?.let {
                add("$it Ditonton")
            }
            publishedDate?.takeIf { it.isNotEmpty() }?.let {
                // The raw date string is passed through Util.formatTimeAgo, and its result is used
                // as the last segment.
                add(Util.formatTimeAgo(it))
            }
        }.joinToString(" • ")
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When title is null, no title text is emitted and the metadata line moves up. A long
            // title is cut to two lines and ends with an ellipsis.
            title?.let {
                androidx.compose.material.Text(
                    text = it,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            // Live cards drop this line, so their view count appears only in the overlay, and only
            // if they are not sponsored. Non-live cards always emit the Text, even when source is
            // empty, so the 8dp top padding and a line of height are still reserved.
            if (isLive.not()) {
                androidx.compose.material.Text(
                    text = source,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.inter)),
                        lineHeight = 18.sp
                    ),
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    }
}
