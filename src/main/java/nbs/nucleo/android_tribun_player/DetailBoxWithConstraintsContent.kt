/*
 * Lays out the video detail screen over a box that knows its size constraints. Inside one box it
 * stacks a caller-supplied composable, a scrolling detail list, a bottom-end column holding the
 * comment button and an optional playlist preview, and finally a full-size playlist bottom sheet.
 * Later children draw above earlier ones, so the sheet covers the rest. The sheet's visibility
 * state drives both the sheet and the preview, so only one of them is shown at a time.
 */
package nbs.nucleo.android_tribun_player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse

import kotlin.Pair

import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse
import mobile.android.tribun.tribunkit.themes.TribunColor

import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem
import nbs.nucleo.android_tribun_player.playlist.PlaylistBottomSheetWithPagination
import nbs.nucleo.android_tribun_player.utils.PaginationState

/**
 * Holds every input the layout needs. The class is used as a function: construct it, then call it
 * with the scope. `isPlaylistBottomSheetVisible` is only read here, and `isExpanded` is passed to
 * the list unchanged.
 */
internal class DetailBoxWithConstraintsContent(
    val limitComposable: @Composable () -> Unit,
    val currentPlayingPlaylistVideoPair: Pair<Int, String>,
    val activity: TribunNucleoDetailActivity,
    val playlistVideos: List<VideoItem>,
    val paginationState: PaginationState,
    val onLoadMorePlaylistVideos: () -> Unit,
    val userMe: UserProfileResponse?,
    val response: TribunDetailVodResponse,
    val liveViewCount: Int?,
    val isExpanded: MutableState<Boolean>,
    val relatedResponse: TribunDetailVodOthersResponse?,
    val totalComment: Int,
    val isPlaylistBottomSheetVisible: State<Boolean>
) {
    /**
     * Must run inside composition with the scope of an enclosing box-with-constraints. Draw order
     * follows call order, and `maxHeight` comes from this scope.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // `apply` makes the scope the receiver. This is what lets `Modifier.align` and `maxHeight`
        // resolve against the box below.
        scope.apply {
            // Drawn first, so every later child draws on top of it.
            limitComposable()
            // The list's content comes from a separate builder that receives the response, user
            // and view count. `dirty` is passed as 0 unchanged.
            LazyColumn(
                content = ContentDetailLazyListContent(
                    userMe = userMe,
                    activity = activity,
                    response = response,
                    liveViewCount = liveViewCount,
                    isExpanded = isExpanded,
                    dirty = 0,
                    relatedResponse = relatedResponse
                )
            )
            // Anchored to the bottom-end corner of the box, so the button sits above the preview
            // and both float over the list.
            Column(
                modifier = Modifier.align(Alignment.BottomEnd),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Aligned to the end inside the column. The 16 dp padding keeps the button and
                // badge off the screen edge.
                Box(
                    modifier = Modifier.align(Alignment.End).padding(16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Tapping opens comments through an action built from the activity and the
                    // current response.
                    FloatingActionButton(
                        onClick = NavigateToCommentAction(activity, response),
                        shape = CircleShape,
                        containerColor = TribunColor.blueTribun,
                        contentColor = TribunColor.white,
                        content = commentFabIcon
                    )
                    // Comment count badge on the top-right of the button
                    Box(
                        modifier = Modifier.size(25.dp).align(Alignment.TopEnd).offset(x = (-1).dp, y = (-8).dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The red circle is 25 dp, the same size as its container. The outer
                        // offset of (-1, -8) dp lifts it so it overlaps the button's top corner.
                        Box(
                            modifier = Modifier.size(25.dp).background(TribunColor.tribunRedOld, CircleShape)
                                .align(Alignment.TopEnd).offset(
                                    x = (-1).dp,
                                    y = (-1).dp
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // Zero shows "0", and any other count, negative included, shows its
                            // decimal form, so a count of 1234 shows "1234" with no shortening.
                            Text(
                                text = if (totalComment != 0) totalComment.toString() else "0",
                                color = Color.White,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
                // With an empty playlist the preview is never composed, whatever the sheet state.
                if (playlistVideos.isNotEmpty()) {
                    // Shown only while the sheet is hidden. It fades in from alpha 0 and slides
                    // vertically, but has no exit transition, so it vanishes at once when the
                    // sheet opens.
                    AnimatedVisibility(
                        visible = !isPlaylistBottomSheetVisible.value,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        enter = fadeIn(
                            initialAlpha = 0f
                        ).plus(
                            slideInVertically(
                                initialOffsetY = HalfIndexMapper
                            )
                        ),
                        exit = ExitTransition.None,
                        content = {
                            PlaylistVideoFloatingContent(
                                currentPlayingPlaylistVideoPair = currentPlayingPlaylistVideoPair,
                                playlistVideos = playlistVideos,
                                activity = activity
                            )(this)
                        }
                    )
                }
            }
            // Composed whenever the layout is, with visibility passed in as a flag. Its height is
            // the box's `maxHeight`. It gets the pair's first element as the playing index.
            // Closing the sheet and picking a video both go through handlers bound to the
            // activity.
            PlaylistBottomSheetWithPagination(
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxSize(),
                playlistVideos = playlistVideos,
                paginationState = paginationState,
                currentPlayingPlaylistIndex = currentPlayingPlaylistVideoPair.first,
                playlistTitle = activity.playlistTitle,
                isVisible = isPlaylistBottomSheetVisible.value,
                bottomSheetHeightDp = maxHeight,
                onLoadMoreData = onLoadMorePlaylistVideos,
                onCloseBottomSheet = HidePlaylistBottomSheetAction(activity),
                onClickVideoItem = PlaylistVideoSelectionHandler(
                    currentPlayingPlaylistVideoPair = currentPlayingPlaylistVideoPair,
                    playlistVideos = playlistVideos,
                    activity = activity
                )
            )
        }
    }
}
