/*
 * Shows a list of live videos that comes from VideoViewModel. VideoLive starts a load once,
 * watches the view model's live-list state, and shows either five shimmer rows while loading or
 * one CardLiveVideo per item. Each card draws the cover with LIVE and view-count badges, a play
 * icon, an optional sponsored badge and a two-line title. A tap on a card is passed back to
 * VideoLive, which asks the shared navigator to open the player with the item's orientation id,
 * xid and live flag.
 */
package mobile.android.tribun.ui.screens.video.components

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveRedEye
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.nbsxtribunx.live.Item
import mobile.android.tribun.shared.common.utils.toHtmlContent
import mobile.android.tribun.shared.ui.components.ShimmerVideoList
import mobile.android.tribun.shared.ui.theme.TribunColor
import mobile.android.tribun.shared.ui.theme.BlueTribun as blueTribun
import mobile.android.tribun.shared.ui.theme.TribunRedOld as tribunRedOld
import mobile.android.tribun.tribunkit.components.BadgeAds
import mobile.android.tribun.viewmodels.VideoViewModel
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty

/**
 * Emits its children straight into the caller's layout rather than into a lazy list, so every card
 * is composed at once and the caller decides how they are arranged and scrolled.
 */
@Composable
fun VideoLive(
    appState: DorvanoAppState,
    model: VideoViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // The navigator can be null; the safe call at the tap site then makes a tap do nothing instead
    // of crashing.
    val appNavigator = NavigationProvider.appNavigator
    // collectAsState recomposes this function each time the view model emits a new state, and the
    // loading flag and the list are both read from that state.
    val state by model.stateVideoLiveList.collectAsState()
    // The Unit key never changes, so the load runs once each time this enters composition rather
    // than on every recomposition; leaving composition and coming back starts another load.
    LaunchedEffect(Unit) {
        model.loadLiveVideo()
    }

    if (state.isLoading) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // The number of placeholders is fixed at five whatever the real list size turns out to
            // be.
            repeat(5){
                ShimmerVideoList(Modifier)
            }
        }
    }else{
        // When loading ends with an empty list, nothing is drawn, not even an empty-state message.
        if (state.list.isNotEmpty()){
            // Cards follow list order, and each onClick lambda captures its own item, so a tap
            // opens that card's video.
            state.list.iterator().forEach {
                CardLiveVideo(
                    itemVideo = it,
                    onClick = {
                        appNavigator?.navigateToPlayer(
                            context,
                            it.category.videoOrientation?.id,
                            it.xid.toString(),
                            it.isLive
                        )
                    }
                )
            }
        }


    }

}
/**
 * Draws one live video as a card and calls onClick when any part of the card is tapped.
 */
@Composable
fun CardLiveVideo(
    itemVideo: Item,
    onClick: () -> Unit = {},
) {
    Card(
        modifier = Modifier
            .clickable {
                onClick()
            }
            .fillMaxWidth()
            .padding(8.dp),
        colors = CardDefaults.cardColors(Color.White)
    ) {
        // The aspect ratio is applied before the padding, so the box is 16:9 on the outside. For a
        // width of 360dp the box is 202.5dp tall, which leaves 194.5dp inside after the 4dp top
        // and bottom padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.7777778f)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            val context = LocalContext.current
            // The placeholder drawable shows while the cover is loading, and the broken drawable
            // shows if the request fails.
            val imageRequest = ImageRequest.Builder(context)
                .data(itemVideo.cover?.url)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.broken)
                .build()
            // The 260dp height cannot exceed the incoming constraints, so the image is clamped to
            // the box's inner height, which is 194.5dp in the example above.
            AsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(260.dp)
                    .clip(RoundedCornerShape(5.dp)),
                model = imageRequest,
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Row(verticalAlignment = Alignment.Top) {
                    Row(
                        modifier = Modifier
                            .background(tribunRedOld)
                            .padding(5.dp)
                            .clip(RoundedCornerShape(2.dp)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painterResource(id = R.drawable.live),
                            contentDescription = "live",
                            modifier = Modifier.size(15.dp),
                            tint = Color.White
                        )
                        Spacer(Modifier.width(4.dp))
                        Text("LIVE", color = Color.White)
                    }
                    Spacer(Modifier.width(8.dp))
                    Row(
                        modifier = Modifier
                            .background(blueTribun)
                            .padding(5.dp)
                            .clip(RoundedCornerShape(2.dp)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            Icons.Filled.RemoveRedEye,
                            contentDescription = "Eye",
                            modifier = Modifier.size(15.dp),
                            tint = Color.White
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(itemVideo.currentViews.getValueOrEmpty(), color = Color.White)
                    }
                }
            }
            Image(
                painterResource(id = R.drawable.play_icon),
                contentDescription = "play_icon",
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(CornerSize(5.dp)))
                    .padding(top = 10.dp)
                    .size(50.dp)
            )
            // isSponsored is nullable, so comparing with true treats null as not sponsored. The
            // badge is drawn last, which keeps it above the image at the top-right corner,
            // opposite the LIVE and view badges.
            if (itemVideo.isSponsored == true) {
                BadgeAds(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 8.dp, end = 8.dp)
                )
            }
        }

        // A null name becomes an empty title. Otherwise toHtmlContent converts the name's markup,
        // and toString keeps only the plain text, which is shown in at most two lines and ends
        // with an ellipsis.
        Text(
            text = itemVideo.name?.toHtmlContent()?.toString().orEmpty(),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodyMedium
        )
    }
    // The divider sits outside the Card, so it spans the full width, including the card's 8dp
    // outer padding. One is drawn after every card, including the last one.
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = TribunColor.borderGray,
    )
}
