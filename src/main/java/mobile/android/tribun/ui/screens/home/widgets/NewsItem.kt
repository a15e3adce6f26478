/*
 * Renders one news entry as a tappable list row: a text column on the left with the title and a
 * section and relative-time line, a fixed-size rounded image card on the right, and a divider
 * below. All content comes from the passed NewsItem. The composable holds no state and reports
 * taps only through onClick, so the caller decides what a tap does.
 */
package mobile.android.tribun.ui.screens.home.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Locale

import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.shared.common.utils.formatRelativeTime
import mobile.android.tribun.shared.common.utils.toHtmlContent
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter
import mobile.android.tribun.shared.ui.theme.BlackSubtitle as blackSubtitle
import mobile.android.tribun.shared.ui.theme.BorderGray as borderGray

/**
 * The modifier has no default, so callers must supply one. It is applied first, so any padding the
 * caller sets ends up outside the white background and the inner padding.
 */
@Composable
fun NewsItemVertical(
    modifier: Modifier,
    onClick: () -> Unit = {},
    item: NewsItem
) {
    // Because clickable comes after padding(8.dp), taps register only inside the padded area. The
    // white background still spans the full width, including that 8dp border.
    Column(
        modifier = modifier
            .background(
                color = Color.White,
            )
            .fillMaxWidth()
            .padding(8.dp)
            .clickable { onClick.invoke() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The text column takes 60% of the row width. SpaceBetween then pushes the card to the
            // far end, leaving any remaining space between the two.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .padding(8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // When toHtmlContent yields null, the title falls back to an empty string. At most
                // three lines show before the text is cut with an ellipsis.
                Text(
                    text = item.title.toHtmlContent() ?: "",
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // capitalize(Locale.ROOT) uppercases only the first character, so a section of
                // "sports" reads "Sports  •  " followed by the relative time formatted from
                // publishDate.
                Text(
                    text = "${item.sectionTitle.capitalize(Locale.ROOT)}  •  ${item.publishDate.formatRelativeTime()}",
                    color = blackSubtitle,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The fixed 150x100dp card is centred vertically against the text column. The end
            // padding keeps it 8dp off the row edge, and the clip rounds its corners to 12dp.
            Card(
                modifier = Modifier
                    .size(150.dp, 100.dp)
                    .padding(end = 8.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .align(Alignment.CenterVertically)
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // With a null contentDescription, accessibility services skip the image.
                    // ContentScale.Crop fills the given bounds without distortion and trims
                    // whatever overflows.
                    Image(
                        painter = rememberSafeAsyncImagePainter(model = item.foto),
                        contentDescription = null,
                        modifier = Modifier
                            .height(120.dp)
                            .width(250.dp)
                            .clip(RoundedCornerShape(5.dp)),
                        contentScale = ContentScale.Crop
                    )
                }

            }
        }
        // Separates consecutive items and sits 10dp below the row content.
        Divider(
            modifier = Modifier.padding(top = 10.dp),
            color = borderGray
        )
    }
}
