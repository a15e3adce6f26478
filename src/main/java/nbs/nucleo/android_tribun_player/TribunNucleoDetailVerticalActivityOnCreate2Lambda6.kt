/*
 * Builds the vertical video screen: a full-size pager over currentVideoData.items, wired to the
 * activity's player, share, bookmark, comment, close and picture-in-picture actions, plus an
 * optional description sheet and a share loading overlay. The state holders passed in are shared.
 * The pager's page-change callback writes currentPage, and every per-video action and the sheet
 * read it. The pager opens showDescriptionSheet and the sheet's dismiss closes it. isLoadingShare
 * is only read here, to show or hide the overlay. While the sheet is open, an analytics event is
 * sent for the video on screen.
 */
package nbs.nucleo.android_tribun_player

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nbs.nucleo.android_tribun_player.essential_screen.VerticalDescriptionBottomSheet
import nbs.nucleo.android_tribun_player.model.PipPositionData
import nbs.nucleo.android_tribun_player.model.VideoData
import nbs.nucleo.android_tribun_player.presentation.navigation.AppNavigator
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty
import nbs.nucleo.android_tribun_player.vertical_screen.VideosPagerScreen

/**
 * Holds the activity and the state holders the screen reads and writes; invoke is called with
 * padding values and renders the whole screen from them.
 */
internal class TribunNucleoDetailVerticalActivityOnCreate2Lambda6(
    private val currentVideoData: VideoData,
    private val activity: TribunNucleoDetailVerticalActivity,
    private val showDescriptionSheet: MutableState<Boolean>,
    private val limitComposable: @Composable () -> Unit,
    private val isBookmarked: State<Boolean>,
    private val pipData: State<PipPositionData>,
    private val scope: CoroutineScope,
    private val currentPage: MutableIntState,
    private val appNavigator: AppNavigator,
    private val context: Context,
    private val isLoadingShare: MutableState<Boolean>
) {
    /**
     * paddingValues is ignored; the pager Box insets itself with navigationBarsPadding instead.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The pager and the description sheet share this Box; the loading overlay is emitted after
        // it, so when the parent stacks its children the overlay draws on top.
        Box(
            modifier = Modifier.fillMaxSize().navigationBarsPadding(),
            content = {
                val analyticsViewModel = activity.analyticsViewModel
                val source = activity.source
                VideosPagerScreen(
                    Modifier.fillMaxSize(),
                    currentVideoData.items,
                    activity.playerViewModel,
                    { activity.finish() },
                    remember(showDescriptionSheet) {
                        { showDescriptionSheet.value = true }
                    },
                    isBookmarked.value,
                    {
                        // The share call is launched in scope rather than run in the click
                        // handler, so the handler returns at once. The index is read at click
                        // time, so it targets the page shown when tapped.
                        scope.launch {
                            activity.shareVideo(currentVideoData.items[currentPage.intValue])
                        }
                    },
                    {
                        // Like share and comment, this looks up the video by currentPage, which
                        // stays correct only because the page-change callback below keeps it
                        // updated.
                        activity.bookmarkVideo(currentVideoData.items[currentPage.intValue])
                    },
                    {
                        activity.openComment(currentVideoData.items[currentPage.intValue])
                    },
                    {
                        // The PiP state is saved from activity.pipState before finish, so it is
                        // stored before the activity goes away.
                        activity.viewModel.saveVideoPipState(
                            activity.pipState.second,
                            activity.pipState.third,
                            false
                        )
                        activity.finish()
                    },
                    {
                        // The limited-guest sheet is closed in the view model first, then the
                        // video is closed.
                        activity.viewModel.closeLimitedGuestSheet()
                        activity.closeVideo()
                    },
                    pipData.value,
                    { isInPipMode ->
                        if (isInPipMode) {
                            // Entering PiP first moves the task to the back, with true letting
                            // this work even when the activity is not the task root, then switches
                            // to PiP mode; leaving PiP only calls exitPipMode.
                            activity.moveTaskToBack(true)
                            activity.enterPipMode()
                        } else {
                            activity.exitPipMode()
                        }
                    },
                    { page ->
                        currentPage.intValue = page
                        // currentPage is set before the activity is told, so later share,
                        // bookmark, comment and sheet lookups use the new page; for example,
                        // swiping to page 2 makes a share use items[2].
                        activity.onVideoPageChanged(page)
                    },
                    { position ->
                        activity.savePipPosition(position)
                    },
                    limitComposable,
                    analyticsViewModel,
                    source
                )
                if (showDescriptionSheet.value) {
                    // The sheet shows the video at currentPage. Tags navigate as deep links, and
                    // dismiss sets showDescriptionSheet to false, which removes the sheet on the
                    // next recomposition; both toggle lambdas are remembered per state object, so
                    // they are not rebuilt on every recomposition.
                    VerticalDescriptionBottomSheet(
                        currentVideoData.items[currentPage.intValue],
                        { tag ->
                            appNavigator.navigateForDeepLink(tag, context)
                        },
                        remember(showDescriptionSheet) {
                            { showDescriptionSheet.value = false }
                        }
                    )

                    // This runs in an effect keyed on the current video, so the event is sent
                    // once per shown video while the sheet is open. Tags are joined by slug, for example
                    // slugs a and b give "a,b".
                    val currentVideo = currentVideoData.items[currentPage.intValue]

                    // Reports that the description sheet of the current video is shown
                    LaunchedEffect(currentVideo) {
                        activity.analyticsViewModel.trackEvent(
                            "view_video_description",
                            mapOf(
                                "contentID" to currentVideo.xid.getValueOrEmpty(),
                                "title" to currentVideo.name.getValueOrEmpty(),
                                "domain" to "video",
                                "section" to currentVideo.category?.name.getValueOrEmpty(),
                                "categories" to "",
                                "tags" to (currentVideo.tags?.joinToString(
                                    ","
                                ) { tag -> tag.slug.getValueOrEmpty() }.getValueOrEmpty()),
                                "keywords" to currentVideo.slug.getValueOrEmpty(),
                                "editor" to currentVideo.editor?.name.getValueOrEmpty(),
                                "writer" to currentVideo.producer?.name.getValueOrEmpty(),
                                "host" to currentVideo.host?.name.getValueOrEmpty(),
                                "contentType" to "Video",
                            )
                        )
                    }
                }
            }
        )
        // While a share is loading, a half-transparent black layer with a 40 dp white spinner
        // covers the screen.
        if (isLoadingShare.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = Color.White
                )
            }
        }
    }
}
