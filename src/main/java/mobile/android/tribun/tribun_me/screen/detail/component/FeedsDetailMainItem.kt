/*
 * Draws the main post at the top of the detail screen as one lazy list item: header, caption,
 * optional media grid, tagged people, interaction row and a comment count heading. The class is
 * itself a composable function taking LazyItemScope, so an instance can be handed to a lazy list
 * as item content. All data comes in through the constructor, and the loading flags are only
 * passed down to child components. Most click handlers are either uiEvent members or small action
 * objects wrapping uiEvent and postDetail; the comment button instead uses the keyboard controller
 * and focus requester.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.data.state.FeedsDetailEvent
import mobile.android.tribun.tribun_me.screen.feeds.component.FeedsAdaptiveImageGrid

class FeedsDetailMainItem(
    private val uiEvent: FeedsDetailEvent,
    private val postDetail: Post,
    private val isFollowUpdating: Boolean,
    private val isShareLoading: Boolean,
    private val isLikeUpdating: Boolean,
    private val isRepostUpdating: Boolean,
    private val keyboardController: SoftwareKeyboardController?,
    private val textFieldFocusRequester: FocusRequester,
    private val totalComment: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Opening uiEvent as receiver lets its callbacks, such as onFollowClick and onShareClick,
        // be passed below by bare name.
        with(uiEvent) {
            FeedsDetailHeader(
                postDetail = postDetail,
                isFollowUpdating = isFollowUpdating,
                onFollowClick = onFollowClick,
                onProfileClick = onClickTagProfile,
                onClickAction = onClickAction,
            )

            // A null caption becomes an empty string, so the text component always receives a
            // value.
            FeedsDetailItemContentText(
                modifier = Modifier.padding(top = 8.dp),
                text = postDetail.caption ?: "",
                onClickHashtag = onNavigateToSearchByHashTag,
            )
            // The spacer and grid sit inside this check, so a post with null or empty media leaves
            // no gap, and orEmpty below turns the nullable list into a non-null one.
            if (!postDetail.media.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                FeedsAdaptiveImageGrid(
                    postDetail.media.orEmpty(),
                    onImageClick = FeedsDetailWithCommentsImageClick(uiEvent, postDetail)
                )
            }

            // Only the full names of mentioned people are shown, and a null mentioned list becomes
            // an empty one, while the click action receives postDetail and uiEvent.
            FeedsDetailContentTagPeople(postDetail.mentioned?.map { it.fullName } ?: emptyList(),
                onClickTag = FeedsDetailWithCommentsTagPeople(postDetail, uiEvent),
            )

            // The comment button only shows the keyboard, if a controller exists, and focuses the
            // comment field. Like, repost and the people lists go to uiEvent.
            FeedDetailContentInteraction(
                detail = postDetail,
                isShareLoading = isShareLoading,
                isLikeUpdating = isLikeUpdating,
                isRepostUpdating = isRepostUpdating,
                onLikeClick = FeedsDetailWithCommentsLike(uiEvent, postDetail),
                onCommentClick = FeedsDetailWithCommentsRequestFocus(keyboardController, textFieldFocusRequester),
                onRepostClick = FeedsDetailWithCommentsRePost(uiEvent, postDetail),
                onShareClick = onShareClick,
                onPeopleWhoLikeClick = FeedsDetailWithCommentsLikesClick(uiEvent, postDetail),
                onPeopleWhoRepostedClick = FeedsDetailWithCommentsRepostsClick(uiEvent, postDetail),
            )

            // Comment Menu
            Spacer(modifier = Modifier.height(12.dp))
            // The number is shown exactly as the caller passed it and is not counted from loaded
            // comments, so a totalComment of 5 reads Komentar (5).
            Text(
                text = "Komentar (${totalComment})",
                fontSize = 16.sp,
                fontWeight = FontWeight.ExtraBold,
            )
        }
    }
}
