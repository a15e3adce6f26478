/*
 * Drives a post detail screen: it loads one post by postXid, pages its comments through the base
 * pagination class, and handles posting, replying, liking, reposting, deleting, following and
 * sharing. Each action runs in viewModelScope and calls a repository. On success it updates local
 * state in place rather than reloading the post, by copying the current Result.Success post or
 * comment list. Loading flags in loadingStates keep like, repost and follow taps from overlapping.
 * One-off outcomes such as comment results, deletion and unfollow notices go out on SharedFlows,
 * while lasting state sits in StateFlows.
 */
package mobile.android.tribun.tribun_me.screen.detail

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mobile.android.tribun.tribun_me.analytics.TrackTribunMe
import mobile.android.tribun.tribun_me.base.BasePaginationViewModel
import mobile.android.tribun.tribun_me.base.Result
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference
import mobile.android.tribun.tribun_me.data.repository.comment.CommentRepository
import mobile.android.tribun.tribun_me.data.repository.feeds.FeedsRepository
import mobile.android.tribun.tribun_me.data.repository.share.SharePostRepository
import mobile.android.tribun.tribun_me.data.response.BaseResponse
import mobile.android.tribun.tribun_me.data.response.ThrottleErrorResponse
import mobile.android.tribun.tribun_me.data.response.comment.CommentItem
import mobile.android.tribun.tribun_me.data.response.comment.CommentResponse
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.data.service.DorvanoException
import mobile.android.tribun.tribun_me.data.state.FeedsDetailLoadingState
import mobile.android.tribun.tribun_me.data.state.SharePostState
import mobile.android.tribun.tribun_me.utils.getValueOrZero
import mobile.android.tribun.tribun_me.utils.validateErrorCode

class FeedsDetailViewModel @Inject constructor(
    private val feedsRepository: FeedsRepository,
    private val commentRepository: CommentRepository,
    private val nbsXTribunPreference: NbsXTribunPreference,
    private val sharePostRepository: SharePostRepository,
    private val trackerTribunMe: TrackTribunMe
) : BasePaginationViewModel<CommentResponse, CommentItem>() {

    /**
     * Every post and comment request reads this id, and it stays an empty string until the screen
     * assigns it, so assign it before calling getDetailPost or starting pagination.
     */
    var postXid: String = ""

    private val _loadingStates = MutableStateFlow(FeedsDetailLoadingState())
    val loadingStates: StateFlow<FeedsDetailLoadingState> = _loadingStates.asStateFlow()

    /**
     * A SharedFlow with no replay: a delete result emitted while nothing is collecting is dropped,
     * not kept for later.
     */
    private val _deleteResultState = MutableSharedFlow<Boolean>()
    val deleteResultState: SharedFlow<Boolean> = _deleteResultState.asSharedFlow()

    private val _sharePostState = MutableStateFlow(SharePostState())
    val sharePostState: StateFlow<SharePostState> = _sharePostState.asStateFlow()

    /**
     * Emits the display name of the user being unfollowed and whether the toggle succeeded;
     * triggerUnfollowNotification only sends it for unfollow attempts.
     */
    private val _followUnfollowState = MutableSharedFlow<Pair<String, Boolean>>()
    val followUnfollowState: SharedFlow<Pair<String, Boolean>> = _followUnfollowState.asSharedFlow()

    override val paginationLimit: Int
        get() = PAGINATION_LIMIT

    private val _comments = MutableStateFlow(listOf<CommentItem>())

    /**
     * Returns the same flow that comments exposes, so pages the base class writes into data and
     * the local like toggles both appear in comments.
     */
    override val data: MutableStateFlow<List<CommentItem>>
        get() = _comments

    val comments = _comments.asStateFlow()

    private val _detailPostResult = MutableStateFlow<Result<Post>>(Result.default())
    val detailPostResult = _detailPostResult.asStateFlow()

    private val _replyCommentState = MutableSharedFlow<CommentResult>()
    val replyCommentState = _replyCommentState.asSharedFlow()

    /**
     * Starts from the post's totalComments, then goes up by one after each successful comment or
     * reply without asking the server again.
     */
    private val _totalCommentState = MutableStateFlow(0)
    val totalCommentState = _totalCommentState.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest cancels the handling of an earlier page response if a newer one
            // arrives before that handling finishes.
            fetchFlow.collectLatest(CommentResponseCollector(this@FeedsDetailViewModel))
        }
    }

    override suspend fun fetchFromRepository(): CommentResponse {
        // Passes the number of comments already held and the page size, so with 20 comments loaded
        // it asks for the batch after those 20, 10 at a time.
        return commentRepository.getListComment(postXid, data.value.size, paginationLimit)
    }

    fun getDetailPost() {
        // Once a post has loaded, later calls do nothing, so local edits made by the update
        // helpers are not overwritten by a refetch.
        if (detailPostResult.value is Result.Success) return
        viewModelScope.launch {
            try {
                _detailPostResult.update { Result.loading() }
                val response = commentRepository.getDetailPost(xid = postXid)
                // A missing or non-numeric totalComments sets the counter to 0; it is set even
                // when the post turns out to be locked.
                _totalCommentState.value = response.totalComments?.toIntOrNull() ?: 0
                // A post whose status id is 4 or whose status name is "Locked" is reported as a
                // failure coded "404", the same code used when the server reports the post
                // missing.
                if (response.status?.id == 4 || response.status?.name == "Locked") {
                    _detailPostResult.update { Result.fail(Throwable(), "404") }
                } else {
                    _detailPostResult.update { Result.success(response) }
                }
            } catch (e: ApiException) {
                // Only an error message that validateErrorCode matches against "404" or "E_COMM_1"
                // becomes the "404" failure; every other API error stays a general failure.
                if (e.message.validateErrorCode("404", "E_COMM_1")) {
                    _detailPostResult.update { Result.fail(e, "404") }
                } else {
                    _detailPostResult.update { Result.fail(e) }
                }
            } catch (e: Exception) {
                _detailPostResult.update { Result.fail(e) }
            }
        }
    }

    fun addComment(comment: String) {
        // An empty comment is ignored and sends no result; blank text made only of spaces still
        // goes to the server.
        if (comment.isEmpty()) return
        viewModelScope.launch {
            runCatching {
                val isSuccess = commentRepository.addComment(postXid, comment)
                // The result is emitted before the counter changes and before retry(), so
                // collectors see the outcome first.
                _replyCommentState.emit(CommentResult(isSuccess))
                if (isSuccess) {
                    _totalCommentState.value += 1
                    retry()
                }
            }.onFailure { throwable ->
                if (throwable is ApiException && throwable.throwable is DorvanoException) {
                    val throttleSecond = parseCommentThrottleError(throwable.throwable.errorBody)
                    _replyCommentState.emit(CommentResult(isSuccess = false, timeRemaining = throttleSecond, textComment = comment))
                } else {
                    _replyCommentState.emit(CommentResult(isSuccess = false))
                }
            }
        }
    }

    fun replyComment(
        parentCommentXid: String,
        tagReply: String,
        comment: String
    ) {
        if (comment.isEmpty()) return
        viewModelScope.launch {
            // Unlike addComment, replying sets isCommentUpdating, and the finally block clears it
            // whether the request succeeds, fails or throws.
            _loadingStates.update { it.copy(isCommentUpdating = true) }
            try {
                val isSuccess = commentRepository.replyComment(
                    postXid = postXid,
                    parentCommentXid = parentCommentXid,
                    comment = comment
                )
                _replyCommentState.emit(CommentResult(isSuccess))
                if (isSuccess) {
                    _totalCommentState.value += 1
                    retry()
                }
            } catch (e: Exception) {
                if (e is ApiException && e.throwable is DorvanoException) {
                    val throttleSecond = parseCommentThrottleError(e.throwable.errorBody)
                    // A throttled reply also carries the parent comment id and tag, enough for the
                    // caller to retry the same reply later.
                    _replyCommentState.emit(CommentResult(isSuccess = false, timeRemaining = throttleSecond, textComment = comment, parentCommentXid = parentCommentXid, tagReply = tagReply))
                } else {
                    _replyCommentState.emit(CommentResult(isSuccess = false))
                }
            } finally {
                _loadingStates.update { it.copy(isCommentUpdating = false) }
            }
        }
    }

    /**
     * Yields the remaining throttle seconds or null. A null body, a code other than
     * "E_THROTTLE_1", a non-numeric timeRemaining or any parse error all give null; a
     * timeRemaining of "30" gives 30.
     */
    private fun parseCommentThrottleError(errorBody: String?) = try {
        errorBody?.let {
            val type = object : TypeToken<BaseResponse<ThrottleErrorResponse>>() {}.type
            val response = Gson().fromJson<BaseResponse<ThrottleErrorResponse>>(errorBody, type)
            if (response.code == "E_THROTTLE_1") {
                response.data?.metadata?.timeRemaining?.toLongOrNull()
            } else {
                null
            }
        }
    } catch (e: Throwable) {
        null
    }

    fun likeUnlikePost(xid: String) {
        // The flag is checked before launching and set inside the coroutine, and the finally block
        // clears it even after an exception.
        if (loadingStates.value.isLikeUpdating) return

        viewModelScope.launch {
            _loadingStates.update { it.copy(isLikeUpdating = true) }
            try {
                val isSuccess = feedsRepository.likeDislike(
                    xid = xid
                )
                if (isSuccess) {
                    // The post is only changed locally after the server confirms; a false result
                    // or an exception leaves it as it was.
                    updatePostLikeStatus()
                }
            } catch (e: Exception) {
                // do nothing
            } finally {
                _loadingStates.update { it.copy(isLikeUpdating = false) }
            }
        }
    }

    fun toggleRePost(xid: String){
        if (loadingStates.value.isRepostUpdating) return

        viewModelScope.launch {
            _loadingStates.update { it.copy(isRepostUpdating = true) }
            try {
                val post = getPostFromResult()

                // The repost status is read before the request so that on success both the local
                // flip and the tracking event use its opposite.
                val currentRepostStatus = post?.isReposted ?: false
                val isSuccess = feedsRepository.reposted(xid)
                if(isSuccess) {
                    updatePostRepostStatus(currentRepostStatus.not())
                    trackerTribunMe.trackRepostKol(post?.owner?.xid ?: "", post?.owner?.fullName ?: "", currentRepostStatus.not())
                }
            } catch (e: Exception) {
                // do nothing
            } finally {
                _loadingStates.update { it.copy(isRepostUpdating = false) }
            }
        }
    }

    fun deletePost() {
        viewModelScope.launch {
            // Deletion reuses isCommentUpdating as its busy flag, so it also marks comment actions
            // as busy while running.
            _loadingStates.update { it.copy(isCommentUpdating = true) }
            try {
                val post = getPostFromResult()
                // The id comes from the loaded post, not from postXid; if the post has not loaded,
                // an empty id is sent.
                val isSuccess = feedsRepository.deleteFeeds(post?.xid ?: "")
                _deleteResultState.emit(isSuccess)
                if (isSuccess) {
                    trackerTribunMe.trackDeletePostKol(post?.owner?.xid ?: "", post?.owner?.fullName ?: "", postId = post?.xid ?: "")
                }
            } catch (e: Exception){
                // An exception is reported the same way as a false result from the server.
                _deleteResultState.emit(false)
            } finally {
                _loadingStates.update { it.copy(isCommentUpdating = false) }
            }
        }
    }

    fun toggleFollow(ownerXid: String) {
        if (loadingStates.value.isFollowUpdating) return

        viewModelScope.launch {
            _loadingStates.update { it.copy(isFollowUpdating = true) }

            // Post details are captured before the request so the tracking events and notice
            // describe the state before the toggle.
            val post = getPostFromResult()
            val userToFollowOrUnfollow = post?.owner?.fullName ?: ""
            val isPreviouslyFollow = post?.owner?.isFollowed ?: false

            try {
                val isToggleFollowSuccess = feedsRepository.followUnFollow(ownerXid)
                if (isToggleFollowSuccess) {
                    updatePostOwnerFollowStatus(isFollowed = isPreviouslyFollow.not())
                    if(isPreviouslyFollow){
                        trackerTribunMe.trackUnfollowKol(
                            kolId = post?.owner?.xid.orEmpty(),
                            kolName = post?.owner?.fullName.orEmpty(),
                            postId = post?.xid.orEmpty()
                        )
                    } else {
                        trackerTribunMe.trackFollowKol(
                            kolId = post?.owner?.xid.orEmpty(),
                            kolName = post?.owner?.fullName.orEmpty(),
                            postId = post?.xid.orEmpty()
                        )
                    }
                }
                // Sent after both success and a false result; triggerUnfollowNotification drops
                // follow attempts, so only unfollow outcomes reach followUnfollowState.
                triggerUnfollowNotification(
                    isPreviouslyFollowing = isPreviouslyFollow,
                    isToggleFollowSuccess = isToggleFollowSuccess,
                    userToFollowOrUnfollow = userToFollowOrUnfollow
                )
            } catch (e: Exception) {
                triggerUnfollowNotification(
                    isPreviouslyFollowing = isPreviouslyFollow,
                    isToggleFollowSuccess = false,
                    userToFollowOrUnfollow = userToFollowOrUnfollow
                )
            } finally {
                _loadingStates.update { it.copy(isFollowUpdating = false) }
            }
        }
    }

    private suspend fun triggerUnfollowNotification(isPreviouslyFollowing: Boolean, isToggleFollowSuccess: Boolean, userToFollowOrUnfollow: String){
        // Nothing is emitted when the user was not following before, whatever the outcome.
        if(isPreviouslyFollowing) {
            _followUnfollowState.emit(Pair(userToFollowOrUnfollow, isToggleFollowSuccess))
        }
    }

    fun sharePost(xid: String) {
        viewModelScope.launch {
            // A new share clears the previous error and result first, so collectors never see an
            // old link alongside a new loading state.
            _sharePostState.update { it.copy(isLoading = true, error = "", sharePost = null) }
            try {
                val response = sharePostRepository.sharePost(xid)
                _sharePostState.update { it.copy(
                    isLoading = false,
                    sharePost = response,
                ) }
            } catch (e: Exception) {
                // The error text includes the exception message, which may be null and then shows
                // as "null".
                _sharePostState.update { it.copy(
                    isLoading = false,
                    error = "An error occurred: ${e.message}",
                ) }
            }
        }
    }

    fun resetSharePostState() {
        _sharePostState.value = SharePostState()
    }

    /**
     * All three update helpers do nothing unless the post is currently a Result.Success, because
     * getPostFromResult returns null otherwise.
     */
    private fun updatePostOwnerFollowStatus(isFollowed: Boolean) {
        val currentPost = getPostFromResult()
        if(currentPost != null) {
            val updatedPost = currentPost.copy(owner = currentPost.owner?.copy(isFollowed = isFollowed))
            _detailPostResult.update { Result.success(updatedPost) }
        }
    }

    private fun updatePostRepostStatus(isReposted: Boolean) {
        val currentPost = getPostFromResult()
        if(currentPost != null) {
            _detailPostResult.update { Result.success(currentPost.copy(isReposted = isReposted)) }
        }
    }

    private fun updatePostLikeStatus() {
        val currentPost = getPostFromResult() ?: return

        val isLiked = currentPost.isLiked
        // For example, totalLikes "5" with isLiked true becomes "4" and false; with isLiked false
        // it becomes "6" and true. A null isLiked still adds one but stays null.
        val currentTotalLike = currentPost.totalLikes?.toIntOrNull().getValueOrZero()
        val updatedTotalLike = if (isLiked == true) {
            (currentTotalLike - 1).coerceAtLeast(0)
        } else {
            (currentTotalLike + 1).coerceAtLeast(0)
        }
        val updatedIsLiked = isLiked?.not()

        val updatedPost = currentPost.copy(
            totalLikes = updatedTotalLike.toString(),
            isLiked = updatedIsLiked
        )

        _detailPostResult.update { Result.success(updatedPost) }
    }

    /**
     * Holds at most one running like request per comment id, so a new tap on the same comment can
     * cancel the previous request.
     */
    private val likeUnlikeJobMap = mutableMapOf<String, Job>()

    fun likeUnlikeComment(commentIndex: Int, replyCommentIndex: Int?) {
        val commentXid = if (replyCommentIndex != null) {
            // The comment id is found by position at the time of the tap; an index outside the
            // current list throws here, before any job starts.
            comments.value[commentIndex].replies?.get(replyCommentIndex)?.xid ?: ""
        } else {
            comments.value[commentIndex].xid ?: ""
        }

        val currentJob = likeUnlikeJobMap[commentXid]
        // Each tap cancels the pending request for that comment but still toggles the UI again, so
        // two quick taps restore the original look while only the last request keeps running.
        currentJob?.cancel()

        likeUnlikeJobMap[commentXid] =
            viewModelScope.launch {
                try {
                    // The like is applied to the list before the server call, and a failed call is
                    // ignored, so the list keeps the toggled state either way.
                    updateCommentLikeUi(commentIndex, replyCommentIndex)
                    commentRepository.likeUnlikeComment(
                        xid = postXid,
                        commentXid = commentXid,
                    )
                } catch (_: Exception) {
                    // do nothing
                } finally {
                    // A cancelled older job must not remove the entry of the newer job that
                    // replaced it, so the entry is only removed when it still refers to this
                    // coroutine.
                    if (likeUnlikeJobMap[commentXid] == this) {
                        likeUnlikeJobMap.remove(commentXid)
                    }
                }
            }
    }

    private fun updateCommentLikeUi(commentIndex: Int, replyCommentIndex: Int?) {
        // Only the comment at commentIndex is rebuilt; for a reply, its parent gets a new replies
        // list in which only the reply at replyCommentIndex changes.
        val comment = comments.value[commentIndex]
        val updatedComment = if (replyCommentIndex != null) {
            comment.copy(
                replies = comment.replies?.mapIndexed { index, it ->
                    if (index == replyCommentIndex) {
                        updateLikeStatusesAndGetCommentItem(it)
                    } else {
                        it
                    }
                },
            )
        } else {
            updateLikeStatusesAndGetCommentItem(comment)
        }
        data.update { current ->
            current.mapIndexed { index, s ->
                if (index == commentIndex) {
                    updatedComment
                } else {
                    s
                }
            }
        }
    }

    private fun updateLikeStatusesAndGetCommentItem(commentItem: CommentItem): CommentItem {
        val isLiked = commentItem.isLiked
        val currentTotalLike = commentItem.totalLikes.getValueOrZero()
        // coerceAtLeast(0) keeps a liked comment with a total of 0 from going to -1; an unliked
        // comment with 0 becomes 1.
        val updatedTotalLike = if (isLiked == true) {
            (currentTotalLike - 1).coerceAtLeast(0)
        } else {
            (currentTotalLike + 1).coerceAtLeast(0)
        }
        val updatedIsLiked = isLiked?.not()
        return commentItem.copy(
            totalLikes = updatedTotalLike,
            isLiked = updatedIsLiked
        )
    }

    /**
     * Loading, default and failed states all give null, which turns the post update helpers into
     * no-ops.
     */
    private fun getPostFromResult(): Post? {
        return when (val result = detailPostResult.value) {
            is Result.Success -> result.data
            else -> null
        }
    }

    fun getIsLogin(): Boolean {
        return nbsXTribunPreference.isLogin
    }

    fun getIfHasKolBenefit(): Boolean {
        // A banned user counts as having the benefit only through isKol; otherwise an active
        // subscription (status id 1) with a "TRIBUN_ME_KOL" benefit also qualifies.
        return if(nbsXTribunPreference.isBanned)
            nbsXTribunPreference.isKol
        else {
            val userSubscription = nbsXTribunPreference.userSubscription
            (userSubscription?.status?.id == 1 && userSubscription?.benefits?.any { it.key == "TRIBUN_ME_KOL" } == true) || nbsXTribunPreference.isKol
        }
    }

    companion object {
        /**
         * The page size used by fetchFromRepository for each comment request.
         */
        private const val PAGINATION_LIMIT = 10
    }
}
