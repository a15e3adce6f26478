/*
 * Renders a vertical list of local video cards from the view model's video state, and shows a
 * fixed-height spinner only while a load is running and no items have arrived yet. The collected
 * state flow drives recomposition, and a one-time effect starts the load on first composition.
 * Each card shows a cropped cover image with a play icon on top and an optional sponsored badge,
 * followed by the title and a line of metadata joined by bullets. Tapping a card passes its xid
 * and the whole list to the player navigator.
 */
package mobile.android.tribun.ui.screens.detail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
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
import androidx.hilt.navigation.compose.hiltViewModel
import mobile.android.tribun.R
import mobile.android.tribun.model.nbsxtribunx.mapper.toParcelable
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter
import mobile.android.tribun.tribunkit.components.BadgeAds
import mobile.android.tribun.ui.screens.detail.DetailNewsViewModel
import nbs.nucleo.android_tribun_player.presentation.navigation.AppNavigator
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider
import mobile.android.tribun.shared.common.utils.formatRelativeTime

@Composable
fun VideoLocalExperience(model: DetailNewsViewModel = hiltViewModel()) {

    // Every new state emitted by the view model recomposes this list, so loading progress and
    // arriving items appear without any extra wiring.
    val state by model.stateVideoLocalExp.collectAsState()
    val context = LocalContext.current

    // The navigator comes from a global holder and is read during composition, so it may be null;
    // in that case the click handler below does nothing.
    val appNavigator: AppNavigator? = NavigationProvider.appNavigator

    // The Unit key makes the load run once each time this composable enters composition, not on
    // every recomposition; leaving and re-entering composition starts it again.
    LaunchedEffect(Unit) {
        model.loadVideoLocalExp()
    }

    // The spinner needs both conditions: if a reload starts while items are already shown, the old
    // cards stay visible instead of being swapped for the spinner. When loading has finished and
    // the list is empty, the else branch renders an empty column.
    if (state.isLoading && state.list.isEmpty()) {
        Box(
            modifier = Modifier.height(250.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(50.dp)
            )
        }

    } else {
        Column(modifier = Modifier.fillMaxWidth()) {
            // One card is emitted per item, in list order.
            state.list.forEach { data ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                        .clickable {
                            // A tap does nothing unless both the item's xid and the navigator are
                            // present.
                            if (data.xid != null && appNavigator != null) {
                                appNavigator.navigateToPlayer(
                                    context = context,
                                    xid = data.xid,
                                    videoOrientation = 1,
                                    data = state.list.toParcelable(),
                                )
                            }
                        },
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .aspectRatio(16f / 9f)
                            .background(
                                color = Color.Transparent,
                                shape = RoundedCornerShape(10.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The cover URL may be null and is passed as it is to the painter helper;
                        // Crop fills the 16:9 box and trims any overflow.
                        Image(
                            painter = rememberSafeAsyncImagePainter(data.cover?.url),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(5.dp)),
                            contentScale = ContentScale.Crop
                        )
                        // The play icon is drawn after the cover, so it sits centred on top of it.
                        Image(
                            painter = painterResource(id = R.drawable.play_icon),
                            contentDescription = "play_icon",
                            modifier = Modifier.size(40.dp)
                        )

                        // The flag is nullable, so comparing it with true treats null the same as
                        // false, and no badge is shown.
                        if (data.isSponsored == true) {
                            // The badge is aligned to the top-right corner of the cover box, on
                            // top of both images.
                            BadgeAds(
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(top = 8.dp, end = 8.dp)
                            )
                        }

                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                    ) {
                        // The title is capped at two lines, with an ellipsis after that.
                        Text(
                            text = data.name.toString(),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyLarge,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )

                        // Parts that are null or empty are dropped before joining, so no stray
                        // separators appear. For example, category "News", totalViews "1.2K" and
                        // an empty publishedAt give "News • 1.2K Ditonton". If all three parts are
                        // missing, the text is empty.
                        val dariListWIB = listOfNotNull(
                            data.category?.name?.takeIf { it.isNotEmpty() },
                            data.totalViews.takeIf { !it.isNullOrEmpty() }?.let { "$it Ditonton" },
                            data.publishedAt.takeIf { !it.isNullOrEmpty() }
                                ?.let { formatRelativeTime(it) }
                        ).joinToString(" \u2022 ")

                        val interFamily = FontFamily(
                            Font(R.font.inter)
                        )

                        // The metadata line uses its own explicit style with the bundled Inter
                        // font, instead of the theme typography used for the title.
                        Text(
                            text = dariListWIB,
                            modifier = Modifier.padding(top = 8.dp),
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = interFamily,
                                lineHeight = 18.sp,
                            )
                        )
                    }
                }
            }
        }
    }
}
