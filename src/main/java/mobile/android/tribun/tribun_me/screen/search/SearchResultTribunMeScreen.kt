/*
 * Shows the search results for a keyword or hashtag as a scrolling feed. It also provides two
 * bottom sheets: one to edit a selected post and one to confirm deleting it. The composable
 * collects the view model's flows, starts a new search whenever the keyword changes, and asks for
 * the next page as the list scrolls. It passes the State holders themselves to the item renderer,
 * the pagination trigger and the sheet actions, so they all read and write the same selection and
 * sheet flags. Toasts for follow changes, deletions and the incoming edit result are started once,
 * when the screen enters composition.
 */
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

    // The context resolves the toast message strings and is also handed to the delete-result
    // collector.
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val isShowBottomSheetEditPostState = rememberSaveable { mutableStateOf(false) }
    var isShowBottomSheetEditPost by isShowBottomSheetEditPostState
    val isShowBottomSheetConfirmationState = rememberSaveable { mutableStateOf(false) }
    var isShowBottomSheetConfirmation by isShowBottomSheetConfirmationState

    // The State objects are kept alongside the delegated values because the snapshotFlow and the
    // helpers read them later. A plain value captured by the long-lived pagination effect would
    // stay at its first-composition contents.
    val searchResultState = viewModel.searchResult.collectAsState()
    val searchResult by searchResultState
    val searchResultsAsFeedItemsState = viewModel.searchResultsAsFeedItems.collectAsState()
    val searchResultsAsFeedItems by searchResultsAsFeedItemsState
    val sharePostState = viewModel.sharePost.collectAsState()
    val sharingPostId = rememberSaveable { mutableStateOf("") }
    val selectedPostState = remember { mutableStateOf<Post?>(null) }
    val selectedPost by selectedPostState
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, unlike
    // the collectAsState calls above.
    val followUnfollowOwnerAndLoadingMap = viewModel.followUnfollowOwnerAndLoadingMap.collectAsStateWithLifecycle()
    val showBlockingLoading by viewModel.showBlockingLoading.collectAsStateWithLifecycle()

    // This only reports an edit result that was passed into the screen: SUCCESS shows a success
    // toaster and FAIL shows a failure toaster. Any other ResultType value shows nothing.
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

    // Keyed on Unit, this runs once per entry into composition, so a new postResult arriving
    // during a recomposition is not reported again. The two collectors run as child coroutines
    // alongside postResultHandler and are cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        launch {
            collectFollowStateToasts(viewModel, toasterState)
        }
        launch {
            collectDeleteResultToasts(viewModel, toasterState, context)
        }
        postResultHandler()
    }

    // Each keyword change cancels the previous run and starts a new search. The hashtag test uses
    // the decoded text, so "%23news" becomes "#news" and goes to searchByHashtag. A regular search
    // receives the keyword still encoded. An empty keyword still triggers searchByKeyword with an
    // empty string.
    LaunchedEffect(keyword) {
        if (keyword.isNotEmpty()) {
            val keywordDecoded = Uri.decode(keyword)
            if (keywordDecoded.startsWith("#")) {
                // Hashtag search
                viewModel.searchByHashtag(keywordDecoded)
            } else {
                // Regular keyword search
                viewModel.searchByKeyword(keyword)
            }
        } else {
            viewModel.searchByKeyword("")
        }
    }

    // Pagination detection: the next page loads once the list is scrolled past 70% of its items,
    // once per arrival there, and not while a load is running.
    LaunchedEffect(listState) {
        // snapshotFlow re-runs the trigger whenever a snapshot state it reads changes.
        // distinctUntilChanged makes sure the collector sees a repeated trigger value only once.
        snapshotFlow(SearchResultLoadMoreTrigger(listState, searchResultsAsFeedItemsState))
            .distinctUntilChanged()
            .collect(SearchResultLoadMoreCollector(viewModel, searchResultState))
    }

    // The spinner shows only before any result has arrived; a later load keeps the list.
    if (searchResult.isLoading && searchResultsAsFeedItems.isEmpty()) {
        // Initial loading
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The list is not empty here only on the first load, so this full-screen spinner never
            // replaces results that are already shown.
            CircularProgressIndicator(modifier = Modifier.size(40.dp))
        }
    } else if (searchResult.isEmpty) {
        // Empty state
        NotFound()
    } else if (!searchResult.error.isNullOrEmpty()) {
        // Error state
        ErrorScreen()
    } else {
        // This branch is reached only when there is no initial load, the result is not empty and
        // there is no error. The order of the checks means a result flagged empty shows NotFound
        // even if an error is also set.
        Box(
            modifier = modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The item renderer gets the selectedPost and edit-sheet State holders, which are the
            // same ones the edit sheet below reads.
            val itemContent = SearchResultItemContent(
                searchResultsAsFeedItems = searchResultsAsFeedItemsState,
                goToLikeRepostComment = goToLikeRepostComment,
                onNavigateToProfile = onNavigateToProfile ?: {},
                onNavigate = onNavigate,
                followUnfollowOwnerAndLoadingMap = followUnfollowOwnerAndLoadingMap,
                sharePostState = sharePostState,
                sharingPostId = sharingPostId,
                model = viewModel,
                goToLogin = goToLogin,
                onNavigateToPreview = onNavigateToPreview ?: { _, _ -> },
                onNavigateToDetail = onNavigateToDetail ?: {},
                selectedPost = selectedPostState,
                isShowBottomSheetEditPost = isShowBottomSheetEditPostState
            )
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                state = listState
            ) {
                // Items are created from the current count, and itemContent is invoked with the
                // LazyItemScope receiver and the item's index.
                items(searchResultsAsFeedItems.size) { index -> itemContent(this, index) }
            }

            TribunMeModalBottomSheet<Unit>(
                isSheetVisible = isShowBottomSheetEditPost,
                onDismiss = { isShowBottomSheetEditPost = false }) {
                // A post is editable only if createdAt equals updatedAt, isCreatedWithinOneHour
                // accepts createdAt, and getIfHasKolBenefit is true. For example, a post whose
                // updatedAt differs from its createdAt is never editable. If selectedPost is null,
                // both sides of the equality are null and compare equal, so the result then rests
                // on isCreatedWithinOneHour(null) and the benefit check.
                BottomSheetEditFeedsContent(
                    isEditable = selectedPost?.createdAt == selectedPost?.updatedAt &&
                            isCreatedWithinOneHour(selectedPost?.createdAt) &&
                            viewModel.getIfHasKolBenefit(),
                    onDismiss = HideEditPostSheetAction(isShowBottomSheetEditPostState),
                    onEdit = GoToEditPostAction(goToEditPost, selectedPostState, isShowBottomSheetEditPostState),
                    onDelete = EditPostConfirmationAction(isShowBottomSheetEditPostState, isShowBottomSheetConfirmationState)
                )
            }

            // The confirmation sheet is driven by its own saveable flag, which
            // EditPostConfirmationAction receives together with the edit-sheet flag.
            // DeleteFeedAction gets the view model, the selected post and this flag.
            TribunMeModalBottomSheet<Unit>(
                isSheetVisible = isShowBottomSheetConfirmation,
                onDismiss = { isShowBottomSheetConfirmation = false }) {
                BottomSheetConfirmationRemoveContent(
                    modifier = Modifier,
                    onDeletePost = DeleteFeedAction(viewModel, selectedPostState, isShowBottomSheetConfirmationState),
                    onClose = {  isShowBottomSheetConfirmation = false })
            }

            // The blocking spinner exists only in the results branch and is drawn after the list,
            // centred over it.
            if (showBlockingLoading) {
                Box(modifier = Modifier.align(Alignment.Center), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }

        }
    }
}
