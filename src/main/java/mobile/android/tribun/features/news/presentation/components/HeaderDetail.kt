/*
 * Draws a news article's header as a full-width image at a fixed aspect ratio, with a dark
 * gradient laid over it and the title, a section chip and a relative publish time placed in its
 * bottom-left corner. The caller sets the ratio, the bottom padding of the text and the image
 * click action. It gets the header's pixel height back through onMeasured whenever that height
 * changes. A null data shows empty text, loads an empty image URL and hides the time label.
 */
package mobile.android.tribun.features.news.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.matchParentSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.model.detail_news.Detail
import mobile.android.tribun.shared.common.utils.formatTimeAgo

@Composable
fun HeaderDetail(
    aspect: Float,
    bottomPad: Dp,
    onMeasured: (Float) -> Unit,
    data: Detail?,
    onClickImage: () -> Unit = {},
) {
    val aspectRatio = remember(aspect) {
        // A NaN, infinite, zero or negative aspect falls back to 3:4, because Modifier.aspectRatio
        // rejects a ratio that is not positive.
        if (aspect.isFinite() && aspect > 0f) aspect else 3f / 4f
    }
    // The positioning lambda reads the callback through this state, so it always calls the newest
    // onMeasured passed in on recomposition.
    val onMeasuredState = rememberUpdatedState(onMeasured)
    // Holds the last height reported, in pixels. Starting at 0 means the first real measurement
    // always differs and is reported.
    val headerHeightPx = remember { mutableFloatStateOf(0f) }

    // Runs from transparent at the top to opaque black at the bottom, so the white text over the
    // image's lower part stays readable. It is remembered so the brush is built only once.
    val overlayGradient = remember {
        Brush.verticalGradient(
            colors = listOf(
                Color.Transparent,
                Color.Black.copy(alpha = 1f)
            )
        )
    }

    val chipGradient = remember {
        Brush.horizontalGradient(
            listOf(
                Color(0xFF0066B3),
                Color(0xFF9654A0)
            )
        )
    }

    val title = data?.title.orEmpty()
    val section = data?.sectionTitle.orEmpty()
    val imageUrl = data?.foto.orEmpty()
    // Recomputed only when publishDate changes. A null or empty date gives null, and the time
    // label below is then left out.
    val timeAgo: String? = remember(data?.publishDate) {
        data?.publishDate?.takeIf { it.isNotEmpty() }?.let { formatTimeAgo(it) }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio)
            .onGloballyPositioned { coords ->
                val h = coords.size.height.toFloat()
                // Layout passes repeat often, so only a changed height is reported. For example,
                // two passes that both measure 720f call onMeasured once.
                if (h != headerHeightPx.floatValue) {
                    headerHeightPx.floatValue = h
                    onMeasuredState.value(h)
                }
            }
    ) {
        val ctx = LocalContext.current

        // The placeholder drawable shows while the image loads, and the error drawable replaces it
        // if the load fails.
        val request = ImageRequest.Builder(ctx)
            .data(imageUrl)
            .placeholder(R.drawable.img_placeholder)
            .error(R.drawable.broken)
            .build()

        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .clickable { onClickImage() },
            contentScale = ContentScale.Crop
        )

        // This box is drawn after the image, so it sits on top of it. matchParentSize keeps it
        // from changing the header's size.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(overlayGradient)
        )

        // bottomPad sets how high the title block sits above the header's lower edge.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, end = 16.dp, bottom = bottomPad)
        ) {
            Text(
                text = title,
                color = Color.White,
                style = MaterialTheme.typography.titleLarge,
                fontSize = 20.sp,
                fontWeight = FontWeight.W700,
                overflow = TextOverflow.Ellipsis
            )

            Spacer(Modifier.height(8.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .background(
                            chipGradient,
                            RoundedCornerShape(20)
                        )
                        .padding(horizontal = 12.dp, vertical = 4.dp)
                ) {
                    Text(
                        text = section,
                        style = MaterialTheme.typography.labelMedium,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W400,
                        color = Color.White
                    )
                }

                Spacer(Modifier.width(8.dp))

                // Without a usable publish date, the row shows only the section chip and the
                // spacer after it.
                if (timeAgo != null) {
                    Text(
                        text = timeAgo,
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W400,
                        style = MaterialTheme.typography.labelMedium

                    )
                }
            }
        }
    }
}
