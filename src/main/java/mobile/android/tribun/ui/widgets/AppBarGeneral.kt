/*
 * Draws the top bar of an article screen with back, font-size, bookmark and share buttons, and
 * turns one-shot view model events into navigation, snackbars and the system share sheet.
 * AppBarGeneral takes the bookmark target from BookmarkRepository and the analytics and share
 * target from item. On first composition it starts three collectors, for bookmark effects, share
 * states and loyalty rewards. Button clicks only call view models, and their outcomes come back
 * through those collectors. ButtonIconAction draws each circular button and swaps the icon for a
 * spinner while loading.
 */
package mobile.android.tribun.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.R
import mobile.android.tribun.features.auth.presentation.navigation.AuthRoute
import mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel
import mobile.android.tribun.features.bookmark.presentation.event.BookmarkEffect
import mobile.android.tribun.features.bookmark.presentation.navigation.BookmarkRoute
import mobile.android.tribun.features.loyalty.domain.model.LoyaltyActivityKey
import mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel
import mobile.android.tribun.model.detail_news.DetailNews
import mobile.android.tribun.repositories.BookmarkRepository
import mobile.android.tribun.shared.common.utils.IntentUtils
import mobile.android.tribun.shared.ui.theme.BackgroundGrey as backgroundGrey
import mobile.android.tribun.shared.ui.theme.BorderGray as borderGray
import mobile.android.tribun.shared.ui.theme.TribunPrimary as tribunPrimary
import mobile.android.tribun.ui.screens.detail.DetailNewsViewModel
import mobile.android.tribun.ui.screens.detail.data.DetailNewsTrackEvent
import mobile.android.tribun.viewmodels.AnalyticsViewModel
import nbs.nucleo.android_tribun_player.presentation.detail_video.state.ShareState

/**
 * The bookmark button works only when BookmarkRepository.selectedNews is set, and the share button
 * only when item and item.detail are non-null; otherwise those clicks do nothing.
 */
@androidx.compose.material3.ExperimentalMaterial3Api
@Composable
fun AppBarGeneral(
    appState: DorvanoAppState = rememberAppState(),
    modifier: Modifier = Modifier,
    bottomSheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden
    ),
    onClickGoBack: () -> Unit = {},
    item: DetailNews? = null,
    detailNewsViewModel: DetailNewsViewModel = hiltViewModel(),
    bookmarkViewModel: BookmarkViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
    loyaltyViewModel: LoyaltyViewModel = hiltViewModel()
) {
    // Read straight from the repository rather than from item, so the bookmark state and item can
    // refer to different articles.
    val selectedNews = BookmarkRepository.selectedNews

    val bookmarkedIds by
    bookmarkViewModel.bookmarkedNewsIds.collectAsStateWithLifecycle()
    // False when no news is selected; if selectedNews.id is 42 and the collected set contains 42,
    // the filled bookmark icon is drawn.
    val isBookmarked = selectedNews != null && selectedNews.id in bookmarkedIds

    // Only ShareState.Loading events change this flag, and while it is true the share button is
    // disabled and shows a spinner.
    var isLoading by remember { mutableStateOf(false) }

    // The Unit key starts this collector once and keeps it running while the bar is in
    // composition. collectLatest cancels an unfinished handler when a new effect arrives,
    // including a snackbar still waiting to be dismissed.
    LaunchedEffect(Unit) {
        bookmarkViewModel.effect.collectLatest { newsEffect ->
            when (newsEffect) {
                is BookmarkEffect.LoginRequired -> {
                    // The bookmark route is built into the login route as its argument.
                    appState.navigateWithStack(
                        AuthRoute.Login.build(
                            BookmarkRoute.Bookmark.route
                        )
                    )
                }

                is BookmarkEffect.Message -> {
                    // showSnackbar suspends until the snackbar is dismissed or its short duration
                    // ends. The action label is "failed" when isError is true and "success"
                    // otherwise.
                    appState.snackbarHostState.showSnackbar(
                        message = newsEffect.text,
                        actionLabel = if (!newsEffect.isError) "success" else "failed",
                        duration = SnackbarDuration.Short
                    )
                }
            }
        }
    }
    // The context is captured during composition because the effect lambdas cannot read
    // composition locals.
    val context = LocalContext.current

    LaunchedEffect(Unit) {
        detailNewsViewModel.shareFlow.collectLatest { event ->
            when (event) {
                is ShareState.Loading -> {
                    isLoading = event.isLoading
                }

                is ShareState.ShareResult -> {
                    // A null URL ends the share silently, and no snackbar or error is shown.
                    event.url?.let { shareUrl ->
                        IntentUtils.shareLink(
                            context = context,
                            url = shareUrl,
                            title = "DorvaNo",
                            chooserTitle = "Bagikan via"
                        )
                    }
                }
            }
        }
    }

    LaunchedEffect(Unit) {
        // Only SHARE_ARTICLE rewards reach the user, with event.points formatted into the
        // share_article_reward string. Every other activity key is ignored.
        loyaltyViewModel.rewardEvent.collectLatest { event ->
            when (event.activity) {
                LoyaltyActivityKey.SHARE_ARTICLE -> {
                    appState.snackbarHostState.showSnackbar(
                        message = context.getString(
                            R.string.share_article_reward,
                            event.points
                        ),
                        actionLabel = "success",
                        duration = SnackbarDuration.Short
                    )

                }

                else -> {}
            }
        }

    }


    TopAppBar(
        title = { },
        modifier = modifier,
        navigationIcon = {
            ButtonIconAction(
                onClickAction = onClickGoBack,
                imageIcon = R.drawable.ic_back_button
            )
        },
        actions = {

            ButtonIconAction(
                onClickAction = {
                    bottomSheetState.let { sheetState ->
                        appState.coroutineScope.launch {
                            // show() suspends until the sheet animation finishes, so the view
                            // model is marked visible only after the sheet is on screen.
                            sheetState.show()
                            detailNewsViewModel.setSheetVisible(true)
                        }
                    }
                },
                imageIcon = R.drawable.font_size
            )
            ButtonIconAction(
                onClickAction = {
                    (selectedNews)?.let {
                        // No result is handled here; a login request or a message comes back
                        // through the effect collector above.
                        bookmarkViewModel.toggleNews(it)
                        item?.detail?.let { newsDetail ->
                            DetailNewsTrackEvent(analyticsViewModel)
                                .onArticleBookmarkClickEvent(newsDetail)
                        }
                    }
                },
                imageIcon = if (isBookmarked)
                    R.drawable.ic_mark_bookmark
                else
                    R.drawable.bookmark_ic
            )
            ButtonIconAction(
                onClickAction = {
                    item?.detail?.let { newsDetail ->
                        DetailNewsTrackEvent(analyticsViewModel)
                            .onArticleShareEvent(newsDetail)
                        // Loyalty credit is requested at click time, before any share URL exists,
                        // so a reward can follow even if the URL later comes back null.
                        loyaltyViewModel.onArticleShared(newsDetail.id)
                        // The URL is delivered asynchronously through shareFlow, which first
                        // drives isLoading and then opens the chooser.
                        detailNewsViewModel.shareVideoURL(newsDetail)
                    }
                },
                imageIcon = if (isLoading) null else R.drawable.share_ic,
                isLoading = isLoading
            )

        },
        colors = TopAppBarDefaults.mediumTopAppBarColors(
            containerColor = Color.White,
        )
    )

}

/**
 * Renders one circular action button and shows a progress indicator instead of the icon while
 * isLoading is true.
 */
@Composable
fun ButtonIconAction(
    onClickAction: () -> Unit = {},
    imageIcon: Int? = null,
    isLoading: Boolean = false
) {
    // The 40dp touch target sits inside 5dp of horizontal padding, and clicks are ignored while
    // loading.
    IconButton(
        onClick = onClickAction,
        modifier = Modifier
            .padding(horizontal = 5.dp)
            .size(40.dp),
        enabled = !isLoading
    ) {
        // The 36dp bordered grey circle fits inside the 40dp button.
        Box(
            modifier = Modifier
                .size(36.dp)
                .border(1.dp, borderGray, CircleShape)
                .background(backgroundGrey, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            if (isLoading) {
                androidx.compose.material3.CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = tribunPrimary,
                    strokeWidth = 2.dp
                )
            } else {
                // With a null icon and no loading, the circle stays empty. AppBarGeneral passes
                // null only while loading, when the spinner shows instead.
                imageIcon?.let {
                    // fillMaxSize followed by 8dp padding leaves the image 36 − 2×8 = 20dp, the
                    // same size as the spinner.
                    Image(
                        painter = painterResource(
                            id = it
                        ),
                        contentDescription = "Icon",
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(8.dp)
                    )
                }
            }
        }
    }
}
