/*
 * Draws a white card from plain values already taken out of the block. Every section is optional
 * and is left out when its text is blank, its list is empty or its rating rounds to zero stars, so
 * a call with no data still draws an empty padded card. Photos load through Coil, with a
 * placeholder while loading and a broken-image drawable on failure, so a bad URL keeps its slot.
 * The card holds no state of its own, and the onClick callback is its only way out.
 */
package mobile.android.tribun.features.news.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R

/**
 * The hotel card of an "awmview" block: heading, a row of photos, the hotel name with its star
 * rating (rounded to whole stars, at most five), the link text and the extra info line. A tap
 * anywhere hands linkAds to onClick; an empty link does nothing.
 */
@Composable
fun AwmWidget(
    images: List<String>,
    title: String,
    rating: Double,
    hotelTitle: String,
    linkTitle: String,
    awmInfo: String,
    linkAds: String,
    onClick: (String) -> Unit,
) {
    // The context is read once here because ImageRequest.Builder needs it for every photo in the
    // row below.
    val context = LocalContext.current
    // With enabled false the card takes no clicks at all, so onClick never gets a blank link; a
    // link made only of spaces counts as blank too.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable(enabled = linkAds.isNotBlank()) { onClick(linkAds) },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // spacedBy puts 6dp only between children that are actually drawn, so skipped sections
        // leave no empty gaps.
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            if (title.isNotBlank()) {
                Text(text = title, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
            if (images.isNotEmpty()) {
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // Items are keyed by position. Each URL gets a fixed 120 by 90dp cropped
                    // frame, and every photo uses hotelTitle as its description, which is blank
                    // when the hotel name is.
                    items(images) { url ->
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(url)
                                .placeholder(R.drawable.img_placeholder)
                                .crossfade(true)
                                .build(),
                            contentDescription = hotelTitle,
                            modifier = Modifier
                                .size(width = 120.dp, height = 90.dp)
                                .clip(RoundedCornerShape(4.dp)),
                            error = painterResource(id = R.drawable.broken),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            }
            if (hotelTitle.isNotBlank()) {
                Text(
                    text = hotelTitle,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // Math.round rounds halves up and returns a Long. For example, 3.5 gives 4 and 4.49
            // gives 4, 7.2 gives 7 and is capped at 5, a negative rating gives 0, and NaN rounds
            // to 0, so no star row is drawn.
            val stars = Math.round(rating).toInt().coerceIn(0, 5)
            if (stars > 0) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The stars carry no content description, so screen readers skip the rating.
                    repeat(stars) {
                        Icon(
                            imageVector = Icons.Filled.Star,
                            contentDescription = null,
                            tint = Color(0xFFFFB400),
                            modifier = Modifier.size(14.dp)
                        )
                    }
                }
            }
            // Both trailing lines are cut to two lines with an ellipsis; the info line is set in
            // gray under the link text.
            if (linkTitle.isNotBlank()) {
                Text(text = linkTitle, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            if (awmInfo.isNotBlank()) {
                Text(text = awmInfo, fontSize = 12.sp, color = Color.Gray, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
