/*
 * Builds the top block of a detail screen as one white, padded column: a bold headline, a subtitle
 * line, a full-width header image loaded from `source`, and a muted slug line, separated by 10dp
 * spacers. All content comes in as plain strings. The only interaction is a tap on the image,
 * which is passed to `onClickImageHeader`; by default that does nothing.
 */
package mobile.android.tribun.ui.screens.detail.components

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter
import mobile.android.tribun.shared.ui.theme.BlackSubtitle as blackSubtitle
import mobile.android.tribun.shared.ui.theme.InActive as inActive

@Composable
fun HeaderAndTitle(
    headline: String,
    timeAgo: String,
    source: String,
    slugLine: String,
    sectionTitle: String,
    onClickImageHeader: () -> Unit = {},
) {
    // This runs on every recomposition, so the source is logged each time the header is redrawn,
    // not only once.
    Log.d("HEADER", "source $source")
    Column(
        modifier =
            Modifier
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // headline
        Text(
            text = headline,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall,
        )

        // The subtitle below joins the section title and time with a bullet, e.g. "News • 2 hours
        // ago". An empty `sectionTitle` still leaves a leading space and bullet.
        Spacer(modifier = Modifier.height(10.dp))
        // sectionTitle and timeAgo
        Text(
            text = "$sectionTitle \u2022 $timeAgo",
            style = MaterialTheme.typography.bodyLarge,
            color = blackSubtitle,
        )

        Spacer(modifier = Modifier.height(10.dp))

        val painter = rememberSafeAsyncImagePainter(source)

        // `clip` comes before `clickable`, so the tap ripple follows the 5dp rounded corners.
        // `Crop` fills the full-width, 220dp-high box and trims what overflows. A null
        // `contentDescription` means screen readers skip the image.
        Image(
            painter = painter,
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(220.dp)
                    .background(color = Color.Transparent, shape = RoundedCornerShape(5.dp))
                    .clip(RoundedCornerShape(5.dp))
                    .clickable { onClickImageHeader() },
            contentScale = ContentScale.Crop,
        )

        Spacer(modifier = Modifier.height(10.dp))

        // slugLine
        Text(
            text = slugLine,
            fontWeight = FontWeight.W400,
            style = MaterialTheme.typography.labelLarge,
            color = inActive,
        )
    }
}
