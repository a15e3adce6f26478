package mobile.android.tribun.tribun_me.screen.search

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.common_screen.ErrorScreen
import mobile.android.tribun.tribun_me.common_screen.NotFound
import mobile.android.tribun.tribun_me.components.TribunMeModalBottomSheet
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterContent
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterState
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.screen.feeds.component.BottomSheetConfirmationRemoveContent
import mobile.android.tribun.tribun_me.screen.feeds.component.BottomSheetEditFeedsContent
import mobile.android.tribun.tribun_me.screen.post.utils.ResultType
import mobile.android.tribun.tribun_me.screen.user.model.TabOption
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import mobile.android.tribun.tribun_me.utils.isCreatedWithinOneHour

@Composable
fun SearchResultTribunMeScreen(
    modifier: Modifier = Modifier,
    postResult: ResultType,
    toasterState: TribunMeToasterState,
    viewModel: SearchTribunMeViewModel = hiltViewModel(),
    keyword: String = "",
    onNavigate: (Any) -> Unit = {},
    onNavigateToPreview: ((Int, String) -> Unit)? = null,
    onNavigateToDetail: ((String) -> Unit)? = null,
    onNavigateToProfile: ((String) -> Unit)? = null,
    goToLikeRepostComment: (String, TabOption) -> Unit = { _, _ -> },
    goToEditPost: (String, String, String) -> Unit,
    goToLogin: () -> Unit,
) {

    val context = LocalContext.current
    val listState = rememberLazyListState()
    var isShowBottomSheetEditPost by rememberSaveable { mutableStateOf(false) }
    var isShowBottomSheetConfirmation by rememberSaveable { mutableStateOf(false) }

    val searchResult by viewModel.searchResult.collectAsState()
    val searchResultsAsFeedItems by viewModel.searchResultsAsFeedItems.collectAsState()
    val sharePostState by viewModel.sharePost.collectAsState()
    var sharingPostId by rememberSaveable { mutableStateOf("") }
    // Held with remember only, so unlike the sheet flags it does not survive saved-state
    // restoration.
    var selectedPost by remember { mutableStateOf<Post?>(null) }
    val followUnfollowOwnerAndLoadingMap by viewModel.followUnfollowOwnerAndLoadingMap.collectAsStateWithLifecycle()
    val showBlockingLoading by viewModel.showBlockingLoading.collectAsStateWithLifecycle()

    // Only SUCCESS and FAIL show a toast; any other result shows nothing.
    val postResultHandler: suspend () -> Unit = {
        postResult.let {
            when (it) {
                ResultType.SUCCESS -> {
                    val successMessage = context.getString(R.string.message_edit_post_success)
                    toasterState.show(TribunMeToasterContent.SuccessToaster(successMessage))
                }

                ResultType.FAIL -> {
                    val errorMessage = context.getString(R.string.message_edit_post_fail)
                    toasterState.show(TribunMeToasterContent.FailedToaster(errorMessage))
                }

                else -> {}
            }
        }
    }

    // Keyed on Unit, so these collectors start once and live as long as the composition. The edit
    // result is handled once, after both collectors are launched.
    LaunchedEffect(Unit) {
        launch {
            viewModel.toasterEvent.collect { toasterContent ->
                toasterState.show(toasterContent)
            }
        }
        launch {
            viewModel.toasterMessageRes.collect { messageRes ->
                toasterState.show(TribunMeToasterContent.FailedToaster(context.getString(messageRes)))
            }
        }
        postResultHandler()
    }

    LaunchedEffect(keyword) {
        if (keyword.isNotEmpty()) {
            // The decoded text is used only for the hashtag check and the hashtag search. The
            // regular search receives the keyword exactly as it was passed in.
            val keywordDecoded = Uri.decode(keyword)
            if (keywordDecoded.startsWith("#")) {
                // Hashtag search
                viewModel.searchByHashtag(keywordDecoded)
            } else {
                // Regular keyword search
                viewModel.searchByKeyword(keyword)
            }
        } else {
            // An empty keyword still runs a search, with "" as the query.
            viewModel.searchByKeyword("")
        }
    }

    // Pagination detection
    LaunchedEffect(listState) {
        // Emits true when the last visible row is the last feed item, e.g. 20 items and last
        // visible index 19. An empty list never matches, since no row has index -1.
        // distinctUntilChanged makes loadMorePosts fire once per arrival at the bottom, not on
        // every scroll frame, and it is skipped while a load is running.
        snapshotFlow {
            val layoutInfo = listState.layoutInfo
            val visibleItemsInfo = layoutInfo.visibleItemsInfo
            val lastVisibleItem = visibleItemsInfo.lastOrNull()
            if (lastVisibleItem?.index == searchResultsAsFeedItems.size - 1) true else false
        }
            .distinctUntilChanged()
            .collect { bottomReached ->
                if (bottomReached && !searchResult.isLoading) {
                    // Load more posts when reaching bottom
                    viewModel.loadMorePosts()
                }
            }
    }

    // Handle share post state
    LaunchedEffect(sharePostState) {
        when {
            !sharePostState.isLoading && sharePostState.error.isEmpty() && sharePostState.sharePost != null -> {
                // A share result is acted on only while sharingPostId is non-empty. After it is
                // handled, the id and the view-model state are both reset so the same result is
                // not handled twice when the effect restarts.
                if (sharingPostId.isNotEmpty()) {
                    val shareUrl = sharePostState.sharePost?.url.getValueOrEmpty()
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareUrl)
                    }
                    // A null title leaves the chooser with the system default title.
                    val shareIntent = Intent.createChooser(sendIntent, null)
                    context.startActivity(shareIntent)

                    // Reset state
                    sharingPostId = ""
                    // Resetting changes sharePostState, which relaunches this effect with the
                    // cleared state.
                    viewModel.resetSharePostState()
                }
            }

            !sharePostState.isLoading && sharePostState.error.isNotEmpty() -> {
                if (sharingPostId.isNotEmpty()) {
                    Toast.makeText(
                        context,
                        "Gagal membagikan: ${sharePostState.error}",
                        Toast.LENGTH_SHORT
                    ).show()

                    // Reset state
                    sharingPostId = ""
                    viewModel.resetSharePostState()
                }
            }
        }
    }

    // Checks run in this order: loading with no items shows the spinner before the empty state,
    // and the empty state is shown before the error state. Loading while items already exist falls
    // through to the list, so it stays visible during pagination.
    if (searchResult.isLoading && searchResultsAsFeedItems.isEmpty()) {
        // Initial loading
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(modifier = Modifier.size(40.dp))
        }
    } else if (searchResult.isEmpty()) {
        // Empty state
        NotFound()
    } else if (!searchResult.error.isNullOrEmpty()) {
        // Error state
        ErrorScreen()
    } else {
        Box(
            modifier = modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                state = listState
            ) {


                items(searchResultsAsFeedItems.size, itemContent = { index ->

                    SearchItemCard(
                        index = index,
                        searchResultsAsFeedItems = searchResultsAsFeedItems,
                        followUnfollowOwnerAndLoadingMap = followUnfollowOwnerAndLoadingMap,
                        sharePostState = sharePostState,
                        viewModel = viewModel,
                        goToLogin = goToLogin,
                        goToLikeRepostComment = goToLikeRepostComment,
                        onNavigateToPreview = onNavigateToPreview,
                        onNavigateToDetail = onNavigateToDetail,
                        onNavigate = onNavigate,
                        onNavigateToProfile = onNavigateToProfile,
                        onSelectedPost = {
                            selectedPost = it
                        },
                        onIsShowBottomSheetEditPost = {
                            isShowBottomSheetEditPost = it
                        },
                    )
                })


            }

            // Passing this Box as the scope places the sheet inside the result area rather than
            // the whole screen.
            TribunMeModalBottomSheet<Unit>(
                isSheetVisible = isShowBottomSheetEditPost,
                onDismiss = { isShowBottomSheetEditPost = false }) {
                BottomSheetEditFeedsContent(
                    isEditable = selectedPost?.createdAt == selectedPost?.updatedAt && selectedPost?.createdAt.isCreatedWithinOneHour() && viewModel.ifHasKolBenefit,
                    onDismiss = { isShowBottomSheetEditPost = false },
                    onEdit = {
                        isShowBottomSheetEditPost = false
                        selectedPost?.let { post ->
                            goToEditPost(
                                post.id.getValueOrEmpty(),
                                post.content.getValueOrEmpty(),
                                post.contentType.getValueOrEmpty()
                            )
                        }
                    },
                    onDelete = {
                        isShowBottomSheetEditPost = false
                        isShowBottomSheetConfirmation = true
                    }
                )
            }

            TribunMeModalBottomSheet<Unit>(
                isSheetVisible = isShowBottomSheetConfirmation,
                onDismiss = { isShowBottomSheetConfirmation = false }) {
                BottomSheetConfirmationRemoveContent(
                    modifier = Modifier,
                    onDeletePost = { viewModel.removePost(post = selectedPost)
                        isShowBottomSheetConfirmation = false },
                    onClose = {  isShowBottomSheetConfirmation = false })
            }

            // Drawn last in the Box, so the blocking spinner sits above the list and both sheets.
            if (showBlockingLoading) {
                Box(modifier = Modifier.align(Alignment.Center), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }

        }
    }
}
