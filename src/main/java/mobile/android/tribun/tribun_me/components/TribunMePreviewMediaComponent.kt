/*
 * Shows a full-screen black viewer that swipes sideways through a generic list. Each item becomes
 * a URL through the caller's extractor and is drawn as an image or a video, depending on what
 * getMediaType reports. The pager starts on the page parsed from sectionTo. Its current page is
 * copied into a separate int state, which drives the "n/total" counter in the top overlay. A tap
 * on a page reports its index through onImageClick, the round back button calls onBackClick, and
 * nothing is drawn for an empty list.
 */
package mobile.android.tribun.tribun_me.components

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.utils.constant.PreviewMediaType
import mobile.android.tribun.tribun_me.utils.getMediaType

/**
 * The type parameter allows any item type, as long as mediaUrlExtractor maps it to a URL string;
 * the same extractor feeds getMediaType and the image or video source.
 */
@Composable
fun <T> TribunMePreviewMediaComponent(
    modifier: Modifier = Modifier,
    sectionTo: String = "0",
    items: List<T> = emptyList(),
    mediaUrlExtractor: (T) -> String,
    onBackClick: () -> Unit,
    onImageClick: (Int) -> Unit = {},
) {
    // Returning here means the pager is never built with zero pages, so items[page] is never
    // indexed on an empty list.
    if (items.isEmpty()) return

    // Runs on every recomposition, logging the raw sectionTo value at error level.
    Log.e("Tag section", sectionTo)

    // sectionTo is read as a zero-based page index, so "2" opens on the third item, while a
    // non-numeric value such as "abc" falls back to page 0.
    val pagerState =
        rememberPagerState(
            initialPage = sectionTo.toIntOrNull() ?: 0,
            initialPageOffsetFraction = 0f,
        ) {
            // The page count is read from items.size through this lambda, so the pager follows the
            // length of the list it is given.
            items.size
        }

    // Starts at 0 even when the pager opens elsewhere; with sectionTo "2" the label reads 1/N
    // until the effect below copies the real page and it becomes 3/N.
    val currentPageState = remember { mutableIntStateOf(0) }

    // Keyed on currentPage, so the effect restarts and copies the new index each time the pager's
    // current page changes.
    LaunchedEffect(pagerState.currentPage) {
        currentPageState.intValue = pagerState.currentPage
    }

    Box(
        modifier =
            modifier
                .fillMaxSize()
                .background(Color.Black),
    ) {
        // Horizontal Pager for swipeable media
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
        ) { page ->
            val mediaType = getMediaType(items[page], mediaUrlExtractor)

            // The whole page area is clickable and passes the page index, not the item itself, to
            // onImageClick.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .clickable { onImageClick(page) },
                contentAlignment = Alignment.TopStart,
            ) {
                // Any other media type leaves an empty box that still reacts to taps.
                when (mediaType) {
                    PreviewMediaType.IMAGE -> {
                        // ContentScale.Fit keeps the whole image visible inside the page, with the
                        // black background showing around it.
                        AsyncImage(
                            model = mediaUrlExtractor.invoke(items[page]),
                            contentDescription = "Image ${page + 1}",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Fit,
                        )
                    }
                    PreviewMediaType.VIDEO -> {
                        // Each video page gets its own video component, created when the pager
                        // composes that page.
                        TribunMePreviewVideoComponent(
                            modifier = Modifier.fillMaxSize(),
                            videoUrl = mediaUrlExtractor.invoke(items[page]),
                        )
                    }
                    else -> {}
                }
            }
        }

        // Top overlay with back button and page indicator
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .align(Alignment.TopStart),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Back button
            Box(
                modifier =
                    Modifier
                        .size(32.dp)
                        .border(
                            width = 1.dp,
                            color = Color.LightGray,
                            shape = CircleShape,
                        ).background(
                            Color(0xFFF9F9FA),
                            shape = CircleShape,
                        ).clickable {
                            onBackClick.invoke()
                        },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = "Back button",
                    tint = Color(0xFF52575C),
                )
            }

            // Page indicator
            Text(
                text = "${currentPageState.intValue + 1}/${items.size}",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )

            // Empty space to balance the layout
            Box(modifier = Modifier.size(40.dp))
        }
    }
}
