/*
 * Backs a user profile screen: it loads the profile for userXid, pages through that user's
 * activity feed, and applies edits for likes, reposts, follows, shares and deletes. Activity pages
 * come through the inherited fetchFlow, and init hands each response to
 * ProfileViewModelUserActivityHandler. fetchFromRepository sends lastItemCursorId with each
 * request, so retry clears it first. Feed edits rewrite the list in data by index or by owner xid.
 * Follow toggles can flip both the feed owners and the profile held in userProfileResult. userXid
 * must be set before loading, because both profile and activity requests pass it.
 */
package mobile.android.tribun.tribun_me.screen.profile

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mobile.android.tribun.tribun_me.analytics.TrackTribunMe
import mobile.android.tribun.tribun_me.base.BasePaginationViewModel
import mobile.android.tribun.tribun_me.base.Result
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference
import mobile.android.tribun.tribun_me.data.repository.feeds.FeedsRepository
import mobile.android.tribun.tribun_me.data.repository.profile.ProfileRepository
import mobile.android.tribun.tribun_me.data.repository.share.SharePostRepository
import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.data.response.profile.UserActivityResponse
import mobile.android.tribun.tribun_me.data.response.profile.UserTribunMeProfileResponse
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.data.state.SharePostState
import mobile.android.tribun.tribun_me.utils.getValueOrZero
import mobile.android.tribun.tribun_me.utils.orFalse

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    internal val feedsRepository: FeedsRepository,
    private val sharePostRepository: SharePostRepository,
    private val nbsXTribunPreference: NbsXTribunPreference,
    private val trackerTribunMe: TrackTribunMe,
) : BasePaginationViewModel<UserActivityResponse, FeedItem>() {

    companion object {
        /**
         * Page size sent with every activity request through paginationLimit.
         */
        private const val PAGINATION_LIMIT = 10
    }

    /**
     * Passed as the cursor to getProfileActivity, and null sends no cursor. It is internal, so the
     * handler built in init, which receives this view model, can reach it.
     */
    internal var lastItemCursorId: String? = null

    override val data = MutableStateFlow<List<FeedItem>>(emptyList())
    val feeds: StateFlow<List<FeedItem>> = data.asStateFlow()

    override val paginationLimit: Int = PAGINATION_LIMIT

    private val _isRefreshing = MutableStateFlow(false)

    val isRefreshing = _isRefreshing.asStateFlow()

    init {
        // collectLatest cancels handling of a response that is still running once a newer response
        // arrives.
        viewModelScope.launch {
            // Keep the cursor of the latest fetched page for the next request
            fetchFlow.collectLatest { response ->
                ProfileViewModelUserActivityHandler(this@ProfileViewModel).handle(response)
            }
        }
    }

    /**
     * Starts as Result.Default, not Success, so the first getUserProfile(false) still loads.
     */
    private val _userProfileResult =
        MutableStateFlow<Result<UserTribunMeProfileResponse>>(Result.Default)
    val userProfileResult = _userProfileResult.asStateFlow()

    /**
     * Serializes profile loads so overlapping calls can't interleave their loading, success and
     * fail updates; a second call waits, then loads again.
     */
    private val mutex = Mutex()

    private val _deleteResultState = MutableSharedFlow<Boolean>()
    val deleteResultState = _deleteResultState.asSharedFlow()

    private val _sharePost = MutableStateFlow(SharePostState())
    val sharePost = _sharePost.asStateFlow()

    private val _followUnfollowState = MutableSharedFlow<Pair<String, Boolean>>()
    val followUnfollowState = _followUnfollowState.asSharedFlow()

    private val _showBlockingLoading = MutableStateFlow(false)
    val showBlockingLoading = _showBlockingLoading

    internal val _isFollowByProfileUpdating = MutableStateFlow(false)
    val isFollowByProfileUpdating = _isFollowByProfileUpdating.asStateFlow()

    /**
     * Maps an owner xid to whether a follow toggle for that owner is in flight. The flag lets
     * repeated taps be dropped.
     */
    private val _followUnfollowOwnerAndLoadingMap = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val followUnfollowOwnerAndLoadingMap = _followUnfollowOwnerAndLoadingMap.asStateFlow()

    /**
     * Holds at most one like job per post xid, so a newer tap cancels the older request.
     */
    private val likeUnlikeJobMap = mutableMapOf<String, Job>()

    var userXid: String = ""

    /**
     * The cursor is cleared before super.retry, so the next fetchFromRepository call sends a null
     * cursor.
     */
    override fun retry() {
        lastItemCursorId = null
        super.retry()
    }

    fun isUserLoggedIn(): Boolean {
        return nbsXTribunPreference.isLogin
    }

    /**
     * The profile load and the retry run asynchronously, so the refresh indicator is turned off
     * right away, before either finishes.
     */
    fun refreshUserProfileAndFeeds() {
        lastItemCursorId = null
        getUserProfile(true)
        retry()
        setRefreshStateTo(false)
    }

    /**
     * A cached Success is reused unless needToRefresh is set. Default, Loading and Fail states
     * always load again.
     */
    fun getUserProfile(needToRefresh: Boolean) {
        if (userProfileResult.value is Result.Success && needToRefresh.not()) return

        viewModelScope.launch {
            mutex.withLock {
                _userProfileResult.update { Result.loading() }
                try {
                    val userResponse = profileRepository.getUserTribunMe(userXid)
                    _userProfileResult.update { Result.success(userResponse) }
                } catch (e: Exception) {
                    _userProfileResult.update { Result.fail(e) }
                }
            }
        }
    }

    /**
     * Sends the fixed "latest" argument and the current cursor. Exceptions propagate to the caller
     * in the base class.
     */
    @Throws(ApiException::class)
    override suspend fun fetchFromRepository(): UserActivityResponse {
        return profileRepository.getProfileActivity(
            userXid,
            lastItemCursorId,
            "latest",
            paginationLimit
        )
    }

    /**
     * Clears the previous response and error and shows the blocking loader. The finally block
     * hides the loader whether the share succeeded or failed.
     */
    fun sharePost(xid: String) = viewModelScope.launch {
        _sharePost.value = _sharePost.value.copy(
            isLoading = true,
            error = "",
            sharePost = null
        )
        _showBlockingLoading.update { true }
        try {
            val response = sharePostRepository.sharePost(xid)
            _sharePost.update { it.copy(isLoading = false, sharePost = response) }
        } catch (e: Exception) {
            _sharePost.update { it.copy(isLoading = false, error = "An error occurred: ${e.message}") }
        } finally {
            _showBlockingLoading.update { false }
        }
    }

    fun resetSharePostState() {
        _sharePost.value = SharePostState()
    }

    /**
     * The like flag is flipped locally before the request. On failure it is flipped back at a
     * freshly looked-up index, since the list may have changed meanwhile. Example: isLiked false,
     * tap twice quickly. Job 1 sets it true and is cancelled. Job 2 sets it false and sends its
     * own request.
     */
    fun toggleLikeByPost(postXid: String) {
        likeUnlikeJobMap[postXid]?.cancel()
        likeUnlikeJobMap[postXid] = viewModelScope.launch {
            val index = feeds.value.indexOfFirst { it.post?.xid == postXid }
            if (index == -1) return@launch
            try {
                updatedFeedsLikeStatus(index)
                feedsRepository.likeDislike(postXid)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                val revertIndex = feeds.value.indexOfFirst { it.post?.xid == postXid }
                if (revertIndex != -1) updatedFeedsLikeStatus(revertIndex)
            } finally {
                // The entry is removed only if it is still this job. Otherwise a cancelled older
                // job finishing late would drop the newer job's entry.
                if (likeUnlikeJobMap[postXid] == this.coroutineContext[Job]) {
                    likeUnlikeJobMap.remove(postXid)
                }
            }
        }
    }

    /**
     * The loader is turned on before the launch, so it shows immediately. Unlike likes, the repost
     * flag changes only after the repository returns true. Errors are swallowed.
     */
    fun toggleRepost(postXid: String) {
        _showBlockingLoading.update { true }
        viewModelScope.launch {
            val index: Int = feeds.value.indexOfFirst { it.post?.xid == postXid }
            if (index == -1) {
                _showBlockingLoading.update { false }
                return@launch
            }
            // The post's state is captured before the request. isRepost in the tracking call is
            // therefore the new state.
            val isReposted = feeds.value[index].post?.isReposted.orFalse()
            val userFullName = feeds.value[index].post?.owner?.fullName.orEmpty()
            val userXid = feeds.value[index].post?.owner?.xid.orEmpty()
            try {
                if (feedsRepository.reposted(postXid)) {
                    updatedFeedsRepostStatus(index)
                    trackerTribunMe.trackRepostKol(
                        kolId = userXid,
                        kolName = userFullName,
                        isRepost = !isReposted
                    )
                }
            } catch (_: Exception) {
            } finally {
                _showBlockingLoading.update { false }
            }
        }
    }

    /**
     * The first post by this owner supplies the name and post xid for tracking. Every post by the
     * owner is flipped afterwards.
     */
    fun toggleFollowUserByPost(postOwnerXid: String) {
        if (followUnfollowOwnerAndLoadingMap.value[postOwnerXid] == true) return
        viewModelScope.launch {
            // The loading flag is set inside the launched coroutine, while the guard above checks
            // it before the launch.
            _followUnfollowOwnerAndLoadingMap.update { it + (postOwnerXid to true) }
            val index: Int = feeds.value.indexOfFirst { it.post?.owner?.xid == postOwnerXid }
            if (index == -1) {
                _followUnfollowOwnerAndLoadingMap.update { it + (postOwnerXid to false) }
                return@launch
            }
            val userFullName = feeds.value[index].post?.owner?.fullName.orEmpty()
            val postXid = feeds.value[index].post?.xid.orEmpty()
            val userXid = feeds.value[index].post?.owner?.xid.orEmpty()
            val isFollowing = feeds.value[index].post?.owner?.isFollowed.orFalse()
            try {
                val isToggleFollowSuccess = feedsRepository.followUnFollow(postOwnerXid)
                if (isToggleFollowSuccess) {
                    updatedFeedsOwnerFollowingStatus(postOwnerXid)
                    trackerTribunMe.trackFollowKol(
                        kolId = userXid,
                        kolName = userFullName,
                        postId = postXid
                    )
                    // Compares against the profile's userXid, which the local userXid above
                    // shadows. When the owner is the profile user, the header is flipped too.
                    if (postOwnerXid == this@ProfileViewModel.userXid) {
                        updateUserFollowingStatus()
                    }
                }
                // Receives the repository result, so a false result is reported as a failed
                // unfollow.
                triggerUnfollowNotification(
                    isPreviouslyFollowing = isFollowing,
                    userToFollowOrUnfollow = userFullName,
                    isToggleFollowSuccess = isToggleFollowSuccess
                )
            } catch (_: Exception) {
                triggerUnfollowNotification(
                    isPreviouslyFollowing = isFollowing,
                    userToFollowOrUnfollow = userFullName,
                    isToggleFollowSuccess = false
                )
            } finally {
                _followUnfollowOwnerAndLoadingMap.update { it + (postOwnerXid to false) }
            }
        }
    }

    /**
     * Requires a loaded profile with a non-empty xid. Only the profile is flipped here; feed posts
     * by the same owner are left unchanged.
     */
    fun toggleFollowUserByProfile() {
        val userProfile = getUserProfileFromResult() ?: return
        if (userProfile.xid.isNullOrEmpty()) return
        viewModelScope.launch {
            _isFollowByProfileUpdating.update { true }
            try {
                if (feedsRepository.followUnFollow(userProfile.xid.orEmpty())) {
                    updateUserFollowingStatus()
                }
            } catch (_: Exception) {
            } finally {
                _isFollowByProfileUpdating.update { false }
            }
        }
    }

    /**
     * After a successful delete, retry reloads the activity list without a cursor. The shared flow
     * has no replay, so an outcome emitted while nothing collects is not kept.
     */
    fun deleteFeeds(feedXid: String) {
        viewModelScope.launch {
            _showBlockingLoading.update { true }
            try {
                val result = feedsRepository.deleteFeeds(feedXid)
                if (result) retry()
                _deleteResultState.emit(result)
            } catch (_: Exception) {
                _deleteResultState.emit(false)
            } finally {
                _showBlockingLoading.update { false }
            }
        }
    }

    fun setRefreshStateTo(status: Boolean) = _isRefreshing.update { status }

    /**
     * Emits only when the user was previously following, that is for unfollows. The emitted pair
     * is the user's name and whether the toggle succeeded.
     */
    internal suspend fun triggerUnfollowNotification(
        isPreviouslyFollowing: Boolean,
        isToggleFollowSuccess: Boolean,
        userToFollowOrUnfollow: String
    ) {
        if (isPreviouslyFollowing.not()) return

        _followUnfollowState.emit(userToFollowOrUnfollow to isToggleFollowSuccess)
    }

    /**
     * A null isReposted counts as false, so it becomes true. A null post stays null.
     */
    private fun updatedFeedsRepostStatus(updatedFeedIndex: Int) {
        updateFeedItem(updatedFeedIndex) {
            it.run {
                copy(
                    post = post?.run {
                        copy(isReposted = isReposted.orFalse().not())
                    }
                )
            }
        }
    }

    /**
     * A null isLiked counts as false, so it becomes true. A null post stays null.
     */
    private fun updatedFeedsLikeStatus(updatedFeedIndex: Int) {
        updateFeedItem(updatedFeedIndex) {
            it.run {
                copy(
                    post = post?.run {
                        copy(isLiked = isLiked.orFalse().not())
                    }
                )
            }
        }
    }

    /**
     * Each matching item is flipped from its own current value, so items that disagree each invert
     * independently.
     */
    internal fun updatedFeedsOwnerFollowingStatus(postOwner: String) {
        data.update {
            it.map { item ->
                if (item.post?.owner?.xid == postOwner) {
                    val ownerItem = item.post.owner
                    val ownerUpdateIsFollow = ownerItem?.isFollowed.orFalse().not()
                    val ownerUpdate = ownerItem?.copy(isFollowed = ownerUpdateIsFollow)
                    val updateItem = item.post.copy(
                        owner = ownerUpdate
                    )
                    item.copy(post = updateItem)
                } else {
                    item
                }
            }
        }
    }

    /**
     * The index must be valid for the current list. The item is replaced in a copied list so the
     * StateFlow receives a new instance and emits it.
     */
    private fun updateFeedItem(index: Int, transform: (FeedItem) -> FeedItem) {
        data.update {
            val updatableList = it.toMutableList()
            val item = updatableList[index]
            val updatedItem = transform(item)
            updatableList[index] = updatedItem
            updatableList
        }
    }

    /**
     * Flips isFollowing and adjusts the follower count. Example: following true with "120" gives
     * "119" and false. A null or non-numeric count is read as 0, so following false gives "1".
     * Going below 0 is clamped to "0". A null statistic stays null.
     */
    internal fun updateUserFollowingStatus() {
        val userProfile = getUserProfileFromResult() ?: return

        val statistic = userProfile.statistic
        val userIsFollowing = userProfile.isFollowing.orFalse()
        val totalFollowers = statistic?.totalFollowers?.toIntOrNull().getValueOrZero()
        val updateTotalFollowers = if (userIsFollowing) totalFollowers.dec() else totalFollowers.inc()
        val updateIsFollowing = userIsFollowing.not()

        val updateUserProfile = userProfile.copy(
            statistic = statistic?.copy(totalFollowers = updateTotalFollowers.coerceAtLeast(0).toString()),
            isFollowing = updateIsFollowing,
        )

        _userProfileResult.update { Result.success(updateUserProfile) }
    }

    /**
     * Returns null for every state except Success.
     */
    private fun getUserProfileFromResult(): UserTribunMeProfileResponse? {
        return (_userProfileResult.value as? Result.Success)?.data
    }

    /**
     * For banned users only isKol decides. Otherwise, an active subscription (status id 1) holding
     * the TRIBUN_ME_KOL benefit grants it; failing that, isKol decides.
     */
    fun getIfHasKolBenefit(): Boolean {
        if (nbsXTribunPreference.isBanned) return nbsXTribunPreference.isKol
        val userSubscription = nbsXTribunPreference.userSubscription
        val isActive = userSubscription?.status?.id == 1
        val tribunBenefit = userSubscription?.benefits
        if (isActive && tribunBenefit?.any { it.key == "TRIBUN_ME_KOL" } == true) return true
        return nbsXTribunPreference.isKol
    }
}
