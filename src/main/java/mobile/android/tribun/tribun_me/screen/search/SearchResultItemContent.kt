/*
 * Renders one search result row inside a lazy list, looked up by index from the shared list of
 * feed items. Each row wraps a FeedsPostItem and wires every user interaction to a small action
 * object built from the view model, the navigation callbacks and the shared sheet and selection
 * states. Those states are shared with the delete, edit and confirmation actions, so editing from
 * a row feeds into that sheet flow. A grey divider follows each row.
 */
package mobile.android.tribun.tribun_me.screen.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.data.state.SharePostState
import mobile.android.tribun.tribun_me.screen.feeds.component.FeedsPostItem
import mobile.android.tribun.tribun_me.screen.user.model.TabOption
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

/**
 * Holds every dependency a row needs, so the instance can be passed as the item content lambda of
 * a lazy list.
 */
internal class SearchResultItemContent(
    private val searchResultsAsFeedItems: State<List<FeedItem>>,
    private val goToLikeRepostComment: (String, TabOption) -> Unit,
    private val onNavigateToProfile: (String) -> Unit,
    private val onNavigate: (Any) -> Unit,
    private val followUnfollowOwnerAndLoadingMap: State<Map<String, Boolean>>,
    private val sharePostState: State<SharePostState>,
    private val sharingPostId: MutableState<String>,
    private val model: SearchTribunMeViewModel,
    private val goToLogin: () -> Unit,
    private val onNavigateToPreview: (Int, String) -> Unit,
    private val onNavigateToDetail: (String) -> Unit,
    private val selectedPost: MutableState<Post?>,
    private val isShowBottomSheetEditPost: MutableState<Boolean>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(contentItemScope: LazyItemScope, index: Int) {
        // The index must be within the current list size, or List.get throws
        // IndexOutOfBoundsException. Reading the State value here makes the row recompose when the
        // list changes.
        val item = searchResultsAsFeedItems.value[index]

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val postInMedia = item.post
            val postId = postInMedia?.xid.getValueOrEmpty()
            // The repost spinner shows only on the row being shared. For example, with isLoading
            // true and sharingPostId set to "a1", only the row whose post xid is "a1" gets true,
            // and every other row gets false.
            val isLoadingRepost =
                sharePostState.value.isLoading && sharingPostId.value == postInMedia?.xid.getValueOrEmpty()
            // The like, repost and comment tab handlers are remembered, keyed on the callback and
            // postId, so they are reused across recompositions. Most other handlers are
            // constructed anew on each composition of the row.
            FeedsPostItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                post = item,
                onFollowClick = SearchResultToggleFollow(model, goToLogin),
                onMediaClick = PreviewImageAction(
                    model,
                    item,
                    onNavigateToPreview,
                    onNavigate,
                    goToLogin
                ),
                onLike = remember(goToLikeRepostComment, postId) { OpenLikeTabAction(goToLikeRepostComment, postId) },
                onRepost = remember(goToLikeRepostComment, postId) { OpenRepostTabAction(goToLikeRepostComment, postId) },
                onComment = remember(goToLikeRepostComment, postId) { OpenTagTabAction(goToLikeRepostComment, postId) },
                onClickPostDetail = OpenFeedDetailAction(onNavigateToDetail, item, onNavigate),
                onLikeClick = ToggleLikeAction(model, item, goToLogin),
                onClickRepostedPost = OpenFeedDetailAction(onNavigateToDetail, item, onNavigate),
                onRepostClick = ToggleRepostAction(model, item, goToLogin),
                onNavigateToProfile = SearchResultOpenProfile(onNavigateToProfile, item, onNavigate),
                onClickUserName = remember(onNavigateToProfile, onNavigate) {
                    // The handler is keyed only on the two navigation callbacks, since it takes no
                    // item data.
                    SearchResultProfileClick(onNavigateToProfile, onNavigate)
                },
                onClickTypeSearchResult = HashtagSearchAction(model),
                isShowLoadingRepost = isLoadingRepost,
                followUnfollowOwnerAndLoadingMap = remember(followUnfollowOwnerAndLoadingMap) {
                    // The handler is keyed on the State holder rather than its current map, so
                    // changes to the map's contents do not rebuild the provider.
                    FollowUnfollowMapProvider(followUnfollowOwnerAndLoadingMap)
                },
                onSharePost = SharePostAction(model, goToLogin, sharingPostId),
                onEdit = FeedItemActionHandler(model, item, goToLogin, selectedPost, isShowBottomSheetEditPost)
            )

            // This is an 8 dp full-width grey strip separating consecutive results.
            Spacer(
                modifier = Modifier
                    .height(8.dp)
                    .fillMaxWidth()
                    .background(Color(0xFFE8E8E8))
            )
        }

    }
}
