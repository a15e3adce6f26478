/*
 * Draws a white top app bar for a video detail screen with a back button, a bookmark toggle and a
 * share button. The bookmark icon follows a local flag, which is set from the view model for
 * BookmarkRepository.selectedVideo and updated after each toggle. Tapping bookmark runs
 * toggleBookmarkVideo in appState's coroutine scope: a logged-in user's bookmark is deleted or
 * saved, and anyone else is sent to login. Messages from the bookmark state appear as snackbars
 * and are then cleared. Sharing sends itemVideo's url through the system chooser and logs a
 * share_content event.
 */
package mobile.android.tribun.ui.widgets

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.auth.presentation.navigation.AuthRoute
import mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel
import mobile.android.tribun.features.bookmark.presentation.navigation.BookmarkRoute
import mobile.android.tribun.model.ItemVideo
import mobile.android.tribun.model.VideoDetail
import mobile.android.tribun.repositories.BookmarkRepository
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * The opt-in is needed because TopAppBar is an experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBarVideoDetail(
    appState: DorvanoAppState = rememberAppState(),
    modifier: Modifier = Modifier,
    onClickGoBack: () -> Unit = {},
    itemVideo: VideoDetail?,
    bookmarkViewModel: BookmarkViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
) {
    // Held for startActivity in the share click handler.
    val context = LocalContext.current
    // Read on each recomposition; used for the bookmark lookups and for contentType in the share
    // event, while itemVideo supplies the other share fields.
    val selectedVideo = BookmarkRepository.selectedVideo

    // Collecting as state recomposes the bar when the message changes, which restarts the message
    // effect below.
    val bookmarkState by bookmarkViewModel.stateBookmarkVideo.collectAsState()
    // Starts false, so the unbookmarked icon shows until the first lookup completes.
    var isBookmarked by remember { mutableStateOf(false) }

    // Keyed on selectedVideo, so the lookup runs again only when a different value is read.
    LaunchedEffect(selectedVideo) {
        isBookmarked = bookmarkViewModel.isBookmarkedVideo(selectedVideo)
    }

    // Runs once when the bar enters composition, so a message still pending in the view model is
    // cleared rather than shown here.
    LaunchedEffect(Unit) {
        bookmarkViewModel.clearMessage()
    }

    // showSnackbar suspends until the snackbar is dismissed or times out, so clearMessage runs
    // only after it closes. If the message changes before then, this effect is cancelled and
    // restarted with the new key. The action label is "failed" when isError is true and "success"
    // otherwise.
    LaunchedEffect(bookmarkState.message) {
        if (bookmarkState.message != null) {
            appState.snackbarHostState.showSnackbar(
                bookmarkState.message!!,
                if (bookmarkState.isError!!) "failed" else "success",
                duration = SnackbarDuration.Short,
            )

            bookmarkViewModel.clearMessage()
        }
    }

    // The title slot is empty. The bookmark action shows ic_mark_bookmark when isBookmarked is
    // true and bookmark_ic otherwise.
    TopAppBar(
        title = {},
        modifier = modifier.background(Color.White),
        navigationIcon = {
            IconButton(
                onClick = { onClickGoBack() },
                content = {
                },
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .size(40.dp),
            )
        },
        actions = {
            ButtonIconAction(
                onClickAction = {
                    toggleBookmarkVideo(appState, selectedVideo, bookmarkViewModel,
                        onBookmarkUpdated = { isBookmarked = it }, analyticsViewModel,
                        itemVideo)
                },
                R.drawable.ic_mark_bookmark.takeIf { isBookmarked }
                    ?: R.drawable.bookmark_ic,
            )
            ButtonIconAction(
                onClickAction = {
                    val shareText = "${itemVideo?.url}?utm_source=dorvano"
                    val sendIntent = Intent().apply {
                        // A url u is shared as "u?utm_source=dorvano". A null itemVideo or url
                        // gives "null?utm_source=dorvano".
                        action = Intent.ACTION_SEND
                        // Plain text with EXTRA_TEXT lets any text receiver take the link. Passing
                        // null to createChooser gives the chooser no title.
                        type = "text/plain"
                        // In the analytics map below, string templates turn any null field into
                        // "null".
                        putExtra(Intent.EXTRA_TEXT, shareText)
                    }
                    context.startActivity(Intent.createChooser(sendIntent, null))

                    val dataMap = mapOf(
                        "contentID" to "${itemVideo?.id}",
                        "title" to "${itemVideo?.title}",
                        "domain" to "${itemVideo?.site}",
                        "section" to "${itemVideo?.sectionTitle}",
                        "categories" to "",
                        "editor" to "${itemVideo?.editorBy}",
                        "writer" to "",
                        "tag" to "${itemVideo?.tagging?.joinToString(",") { it.title.toString() }}",
                        "keyword" to "${itemVideo?.subtitle}",
                        "contentSharePlatform" to "",
                        "contentType" to "${if (selectedVideo?.isLive == true) "Live" else "Video"}",
                    )
                    analyticsViewModel.trackEvent("share_content", dataMap)
                },
                R.drawable.share_ic,
            )
        },
        colors = TopAppBarDefaults.mediumTopAppBarColors(
            containerColor = Color.White,
        ),
    )
}

/**
 * Runs in appState's scope, not in a composition effect. onBookmarkUpdated writes the caller's
 * isBookmarked state.
 */
private fun toggleBookmarkVideo(
    appState: DorvanoAppState,
    selectedVideo: ItemVideo?,
    bookmarkViewModel: BookmarkViewModel,
    onBookmarkUpdated: (Boolean) -> Unit,
    analyticsViewModel: AnalyticsViewModel,
    itemVideo: VideoDetail?,
) {
    appState.coroutineScope.launch {
        // A user who is not logged in gets neither a bookmark change nor an analytics event, only
        // navigation.
        if (bookmarkViewModel.isLoggedIn()) {
            // A null selectedVideo makes the click do nothing.
            selectedVideo?.let {
                if (bookmarkViewModel.isBookmarkedVideo(it)) {
                    // A bookmarked video with a null id is not deleted.
                    it.id?.let { id -> bookmarkViewModel.deleteBookmarkVideo(id) }
                } else {
                    bookmarkViewModel.saveBookmarkVideo(it)

                    // Logged only when a bookmark is saved, not when one is deleted. keyword and
                    // contentType come from the selected video, and the other fields come from
                    // itemVideo.
                    val dataMap = mapOf(
                        "contentID" to "${itemVideo?.id.toString()}",
                        "title" to "${itemVideo?.title}",
                        "domain" to "${itemVideo?.site}",
                        "section" to "${itemVideo?.sectionTitle}",
                        "editor" to "${itemVideo?.editorBy}",
                        "writer" to "",
                        "tag" to "${itemVideo?.tagging?.joinToString(",") { tag -> tag.title.toString() }}",
                        "keyword" to "${it.subtitle}",
                        "contentType" to "${if (it.isLive == true) "Live" else "Video"}",
                    )
                    analyticsViewModel.trackEvent("bookmark_content", dataMap)
                }

                onBookmarkUpdated(!bookmarkViewModel.isBookmarkedVideo(it))
            }
        } else {
            // The login route is built with the bookmark route as its argument.
            appState.navigateWithStack(
                AuthRoute.Login.build(BookmarkRoute.Bookmark.route),
            )
        }
    }
}
