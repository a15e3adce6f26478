/*
 * Backs the feed screen: it loads a cursor-paged list of feed items and a list of recommended
 * figures, and applies delete, like, repost, follow and share actions to them.
 * validateSessionAndGetFeedsAndRecommendationFigures is the entry point. When the user is not
 * logged in, it first obtains an anonymous token and only then loads. A 401 or E_AUTH failure on
 * the first page goes to handleUnauthorized, which refreshes or recreates the session and then
 * re-enters that entry point. The list lives in data, exposed as feeds, and lastCursorId links the
 * first-page loader to later pages, since fetchFromRepository asks for items after it. Loading
 * maps and one-shot shared flows report in-flight work and outcomes to the UI.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import android.content.Context
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import mobile.android.tribun.nucleo_security.encryption.EncryptPreference
import mobile.android.tribun.tribun_me.analytics.TrackTribunMe
import mobile.android.tribun.tribun_me.base.BasePaginationViewModel
import mobile.android.tribun.tribun_me.base.Result
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference
import mobile.android.tribun.tribun_me.data.repository.auth.AuthRepository
import mobile.android.tribun.tribun_me.data.repository.feeds.FeedsRepository
import mobile.android.tribun.tribun_me.data.repository.profile.ProfileRepository
import mobile.android.tribun.tribun_me.data.repository.share.SharePostRepository
import mobile.android.tribun.tribun_me.data.response.auth.AuthNBSBody
import mobile.android.tribun.tribun_me.data.response.auth.Notification
import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.data.response.feeds.FeedResponse
import mobile.android.tribun.tribun_me.data.response.feeds.RecommendationFigureItem
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.data.state.SharePostState
import mobile.android.tribun.tribun_me.screen.feeds.model.TribunMeUserInfo
import mobile.android.tribun.tribun_me.utils.filterIsKol
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import mobile.android.tribun.tribun_me.utils.getValueOrZero
import mobile.android.tribun.tribun_me.utils.orFalse
import mobile.android.tribun.tribun_me.utils.validateErrorCode
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState

class FeedsViewModel @Inject constructor(
    private val feedsRepository: FeedsRepository,
    private val sharePostRepository: SharePostRepository,
    private val profileRepository: ProfileRepository,
    private val authRepository: AuthRepository,
    private val nbsXTribunPreference: NbsXTribunPreference,
    private val trackerTribunMe: TrackTribunMe,
) :
    BasePaginationViewModel<FeedResponse, FeedItem>() {
    /**
     * Id of the last item of the most recently loaded page, used as the cursor for the next
     * request; null asks for the first page. Both the init collector and getFeedsForTheFirstTime
     * write it.
     */
    internal var lastCursorId: String? = null

    init {
        viewModelScope.launch {
            // For each page response, the last item's id becomes the cursor. A missing or empty id
            // leaves the cursor unchanged. If the new id equals the current cursor, pagination is
            // marked ended. For example, a page ending in "x9" that arrives while the cursor is
            // already "x9" ends paging. collectLatest cancels handling of an earlier response if a
            // newer one arrives first.
            fetchFlow.collectLatest { response ->
                val newCursorId = response.items?.lastOrNull()?.id
                if (!newCursorId.isNullOrEmpty()) {
                    if (newCursorId != lastCursorId) {
                        lastCursorId = newCursorId
                    } else {
                        // The same cursor twice means there are no further pages
                        lastCursorId = newCursorId
                        _paginationState.update { PaginationState.end() }
                    }
                }
                // A response with null items is still handed on, as an empty list.
                handleData(response.items ?: emptyList())
            }
        }
    }

    /**
     * Always replaced with a new list through update and never changed in place, so StateFlow
     * observers see each change.
     */
    override val data: MutableStateFlow<List<FeedItem>> = MutableStateFlow(listOf())

    val feeds: StateFlow<List<FeedItem>> = data.asStateFlow()

    /**
     * The same page size of 15 is used for the first page and for every later page.
     */
    override val paginationLimit: Int = PAGINATION_LIMIT

    /**
     * Reflects only the first-page load started by getFeedsForTheFirstTime, not later pages.
     */
    private val _feedsResult = MutableStateFlow<Result<Unit>>(Result.Default)
    val feedsResult = _feedsResult.asStateFlow()

    /**
     * With no replay and no buffer, emit waits for the current collectors, and a value emitted
     * while nothing collects is lost.
     */
    private val _deleteResultState = MutableSharedFlow<Boolean>()
    val deleteResultState = _deleteResultState.asSharedFlow()
    /**
     * True for the whole of a deleteFeeds call, including the request and the result emission.
     */
    private val _showBlockingLoading = MutableStateFlow<Boolean>(false)
    val showBlockingLoading = _showBlockingLoading

    /**
     * While this holds Success, its list is the live recommendation list that follow actions read
     * and edit; in any other state those actions do nothing.
     */
    private val _recommendationFigureResult =
        MutableStateFlow<Result<List<RecommendationFigureItem>>>(Result.default())
    val recommendationFigureResult = _recommendationFigureResult.asStateFlow()


    private val _sharePost = MutableStateFlow(SharePostState())
    val sharePost: StateFlow<SharePostState> = _sharePost.asStateFlow()

    /**
     * Set only when the session refresh is rejected with 401 or E_AUTH; cleared by resetLogout
     * after the UI has handled it.
     */
    private val _logout = MutableStateFlow<Boolean>(false)
    val logout: StateFlow<Boolean> = _logout

    private val _isRefreshing = MutableStateFlow<Boolean>(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    /**
     * Emits (owner full name, success) only for attempts on an owner who was followed before the
     * toggle, that is, for unfollows.
     */
    private val _followUnfollowState = MutableSharedFlow<Pair<String, Boolean>>()
    val followUnfollowState = _followUnfollowState.asSharedFlow()

    /**
     * Maps owner xid to whether a follow request is in flight. Finished entries are set to false
     * rather than removed.
     */
    private val _followUnfollowOwnerAndLoadingMap =
        MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val followUnfollowOwnerAndLoadingMap = _followUnfollowOwnerAndLoadingMap.asStateFlow()

    private val _followUnfollowRecommendationFigureLoading =
        MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val followUnfollowRecommendationFigureLoading =
        _followUnfollowRecommendationFigureLoading.asStateFlow()

    @Throws(ApiException::class)
    override suspend fun fetchFromRepository(): FeedResponse {
        // Continues from lastCursorId with the fixed "latest" ordering used by the first-page load
        // as well.
        return feedsRepository.getFeeds(lastCursorId, paginationLimit, "latest")
    }

    /**
     * Logged-in users load at once. Otherwise both loads run only after an anonymous session is
     * returned. This is also called after a successful delete and after a session refresh. It
     * launches coroutines and returns without waiting for them.
     */
    fun validateSessionAndGetFeedsAndRecommendationFigures() {
        if (nbsXTribunPreference.isLogin) {
            getFeedsForTheFirstTime()
            getRecommendationFigures()
        } else {
            createTokenAnonNBS {
                getFeedsForTheFirstTime()
                getRecommendationFigures()
            }
        }
    }

    /**
     * Requests with a null cursor, and only clears the list and cursor once the response arrives,
     * so on failure the list shown before stays in place.
     */
    private fun getFeedsForTheFirstTime() {
        _feedsResult.update { Result.loading() }
        viewModelScope.launch {
            try {
                val response = feedsRepository.getFeeds(null, paginationLimit, "latest")
                val newCursorId = response.items?.lastOrNull()?.id
                data.update { listOf() }
                lastCursorId = null
                // Since lastCursorId was just reset to null, any non-empty last id becomes the new
                // cursor here.
                if (!newCursorId.isNullOrEmpty()) {
                    if (newCursorId != lastCursorId) {
                        lastCursorId = newCursorId
                    } else {
                        // The same cursor twice means there are no further pages
                        lastCursorId = newCursorId
                        _paginationState.update { PaginationState.end() }
                    }
                }
                handleData(response.items ?: emptyList())
                _feedsResult.update { Result.success(Unit) }
            } catch (e: ApiException) {
                // On an auth failure, feedsResult stays in Loading while handleUnauthorized
                // recovers the session and reloads.
                if (e.message.validateErrorCode("401", "E_AUTH")) {
                    handleUnauthorized()
                } else {
                    _feedsResult.update { Result.fail(e) }
                }
            } catch (e: Exception) {
                _feedsResult.update { Result.fail(e) }
            } finally {
                // Runs on success and on every failure path, so a pull-to-refresh indicator always
                // stops.
                setRefreshStateTo(false)
            }
        }
    }

    private fun getRecommendationFigures() {
        viewModelScope.launch {
            try {
                _recommendationFigureResult.update { Result.loading() }
                // Asks for the first 10 recommendations starting at offset 0. A null or empty list
                // maps to Empty; otherwise the list is filtered with filterIsKol before being
                // stored.
                val items = feedsRepository.getRecommendationList(0, 10).items
                if (items.isNullOrEmpty()) {
                    _recommendationFigureResult.update { Result.empty() }
                } else {
                    _recommendationFigureResult.update { Result.success(items.filterIsKol()) }
                }
            } catch (e: Exception) {
                _recommendationFigureResult.update { Result.fail(e) }
            }
        }
    }

    /**
     * The post is looked up before the delete, so its owner details are still at hand for tracking
     * after the reload replaces the list. Any exception from the request is emitted as false.
     */
    fun deleteFeeds(xid: String) {
        viewModelScope.launch {
            _showBlockingLoading.update { true }
            try {
                val feedItem = feeds.value.firstOrNull { it.post?.xid == xid }
                val post = feedItem?.post

                try {
                    val result = feedsRepository.deleteFeeds(xid)
                    if (result) {
                        // Starts a reload without waiting, so the emitted result can reach the UI
                        // while the old list is still shown.
                        validateSessionAndGetFeedsAndRecommendationFigures()
                    }
                    _deleteResultState.emit(result)
                    // Sent after the result is emitted, only when the delete succeeded, using
                    // empty strings when the post was not in the list.
                    if (result) {
                        trackerTribunMe.trackDeletePostKol(
                            post?.owner?.xid ?: "",
                            post?.owner?.fullName ?: "",
                            post?.xid ?: ""
                        )
                    }

                } catch (e: Exception) {
                    _deleteResultState.emit(false)
                }
            } finally {
                _showBlockingLoading.update { false }
            }
        }
    }

    fun toggleLike(xid: String) {
        viewModelScope.launch {
            // A post that is not in the current list is ignored, and no request is sent.
            val updatedFeedIndex = feeds.value.indexOfFirst { it.post?.xid == xid }
            if (updatedFeedIndex == -1) return@launch

            try {
                // Optimistic update: the like flag flips before the request. The transform is
                // applied again to undo it when the server reports failure or throws. The undo
                // looks the post up again by xid, since the list may have changed meanwhile.
                updateFeedsLikeStatus(updatedFeedIndex)
                val result = feedsRepository.likeDislike(xid)
                if (!result) {
                    feeds.value.indexOfFirst { it.post?.xid == xid }.takeIf { it != -1 }
                        ?.let { updateFeedsLikeStatus(it) }
                }
            } catch (e: Exception) {
                feeds.value.indexOfFirst { it.post?.xid == xid }.takeIf { it != -1 }
                    ?.let { updateFeedsLikeStatus(it) }
            }
        }
    }

    fun toggleRepost(xid: String) {
        viewModelScope.launch {
            val updatedFeedIndex = feeds.value.indexOfFirst { it.post?.xid == xid }
            if (updatedFeedIndex == -1) return@launch

            // selectedPost is captured before the toggle for owner details, while isReposted is
            // read afterwards and so reflects the state after the optimistic toggle. As in
            // toggleLike, the same transform is applied again to revert it when the server returns
            // false or throws.
            try {
                val selectedPost = feeds.value[updatedFeedIndex]
                updateFeedsRepostStatus(updatedFeedIndex)
                val result = feedsRepository.reposted(xid)
                if (!result) {
                    feeds.value.indexOfFirst { it.post?.xid == xid }.takeIf { it != -1 }
                        ?.let { updateFeedsRepostStatus(it) }
                } else {
                    val updatedPost = feeds.value.firstOrNull { it.post?.xid == xid }?.post
                    val isReposted = updatedPost?.isReposted.orFalse()
                    trackerTribunMe.trackRepostKol(
                        selectedPost.post?.owner?.xid ?: "",
                        selectedPost.post?.owner?.fullName ?: "",
                        isReposted
                    )
                }
            } catch (e: Exception) {
                feeds.value.indexOfFirst { it.post?.xid == xid }.takeIf { it != -1 }
                    ?.let { updateFeedsRepostStatus(it) }
            }
        }
    }

    /**
     * Returns the Job so the caller can wait for or cancel the request. Any previous result and
     * error are cleared before it starts.
     */
    fun sharePost(xid: String): Job = viewModelScope.launch {
        _sharePost.value = _sharePost.value.copy(isLoading = true, error = "", sharePost = null)
        try {
            val response = sharePostRepository.sharePost(xid)
            _sharePost.update { it.copy(isLoading = false, sharePost = response) }
        } catch (e: Exception) {
            // The error text always carries the fixed prefix followed by the exception message,
            // which may be null.
            _sharePost.update { it.copy(isLoading = false, error = "An error occurred: ${e.message}") }
        }
    }

    /**
     * Restores the default state so a consumed share result or error is not handled again.
     */
    fun resetSharePostState() {
        _sharePost.value = SharePostState()
    }

    fun toggleFollow(ownerXid: String) {
        // Ignores a repeated tap while a request for the same owner is still running.
        if (followUnfollowOwnerAndLoadingMap.value[ownerXid] == true)
            return
        viewModelScope.launch {
            _followUnfollowOwnerAndLoadingMap.update { map ->
                map + (ownerXid to true)
            }
            try {
                // Owner details come from the first post by that owner. isFollowed is captured
                // before the toggle and decides the branch. For example, with isFollowed true a
                // successful call tracks an unfollow and emits a notification.
                val feedItem = feeds.value.firstOrNull { it.post?.owner?.xid == ownerXid }
                val tgName = feedItem?.post?.owner?.fullName ?: ""
                val isFollowed = feedItem?.post?.owner?.isFollowed ?: false
                try {
                    val result = feedsRepository.followUnFollow(ownerXid)

                    if (result) {
                        // Flips the follow flag on every post by this owner, not only the tapped
                        // one, and only after the server confirms.
                        updateFeedsOwnerFollowingStatus(ownerXid)
                        val tgId = feedItem?.post?.owner?.xid ?: ""
                        val postId = feedItem?.post?.xid ?: ""
                        if (isFollowed) {
                            trackerTribunMe.trackUnfollowKol(tgId, tgName, postId)
                        } else {
                            trackerTribunMe.trackFollowKol(tgId, tgName, postId)
                        }
                    }

                    triggerUnfollowNotification(isFollowed, result, tgName)
                } catch (e: Exception) {
                    // Any exception is reported like a failed toggle, so an unfollow attempt still
                    // produces a notification.
                    triggerUnfollowNotification(isFollowed, false, tgName)
                }
            } finally {
                _followUnfollowOwnerAndLoadingMap.update { map ->
                    map + (ownerXid to false)
                }
            }

        }
    }

    /**
     * Emits nothing for follow attempts; only toggles on previously followed owners reach
     * followUnfollowState.
     */
    private suspend fun triggerUnfollowNotification(
        isPreviouslyFollowing: Boolean,
        isToggleFollowSuccess: Boolean,
        userToFollowOrUnfollow: String
    ) {
        if (!isPreviouslyFollowing)
            return
        _followUnfollowState.emit(Pair(userToFollowOrUnfollow, isToggleFollowSuccess))
    }

    /**
     * Copies the list and replaces one element. The index must be valid for the current list, so
     * callers look it up just before the call. Because update may rerun its block when the state
     * changes concurrently, transform must not have side effects.
     */
    private fun updateFeedItem(index: Int, transform: (FeedItem) -> FeedItem) {
        data.update { feeds ->
            val mutableFeeds = feeds.toMutableList()
            mutableFeeds[index] = transform(mutableFeeds[index])
            mutableFeeds
        }
    }

    private fun updateFeedsLikeStatus(updatedFeedIndex: Int) {
        updateFeedItem(updatedFeedIndex, FeedsViewModelUpdateFeedsLikeStatus)
    }

    private fun updateFeedsRepostStatus(updatedFeedIndex: Int) {
        updateFeedItem(updatedFeedIndex, FeedsViewModelUpdateFeedsRepostStatus)
    }

    /**
     * Inverts isFollowed on each post whose owner xid matches, treating null as false, so a null
     * flag becomes true.
     */
    private fun updateFeedsOwnerFollowingStatus(postOwner: String) {
        data.update { originalFeeds ->
            originalFeeds.map { feed ->
                if (feed.post?.owner?.xid == postOwner) {
                    val isFollowed = feed.post.owner.isFollowed
                    feed.copy(
                        post = feed.post.copy(
                            owner = feed.post.owner.copy(
                                isFollowed = !(isFollowed
                                    ?: false)
                            )
                        )
                    )
                } else {
                    feed
                }
            }
        }
    }

    /**
     * When logged in, the stored refresh token is copied into the access-token slot before the
     * refresh call. Anonymous users get their token cleared and go back through validation, which
     * creates a new anonymous session because isLogin is false.
     */
    private fun handleUnauthorized() {
        if (nbsXTribunPreference.isLogin) {
            nbsXTribunPreference.accesTokenNBS = nbsXTribunPreference.refreshTokenNBS
            refreshSessionNBS()
        } else {
            nbsXTribunPreference.accesTokenNBS = ""
            validateSessionAndGetFeedsAndRecommendationFigures()
        }
    }

    private fun createTokenAnonNBS(onSuccess: () -> Unit) {
        viewModelScope.launch {
            try {
                val response = authRepository.createAnonymousNBS()
                // The callback runs only when a session comes back. Failures mark the feed result
                // as failed and stop the refresh indicator; recommendations keep their state.
                if (response.session != null) {
                    // A null token is stored as an empty string, and isLogin is kept false to mark
                    // the session as anonymous.
                    nbsXTribunPreference.accesTokenNBS = response.session.token.getValueOrEmpty()
                    nbsXTribunPreference.isLogin = false
                    onSuccess()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _feedsResult.update { Result.fail(e) }
                setRefreshStateTo(false)
            }
        }
    }

    /**
     * Builds the refresh body from the stored device id, notification channel and FCM token. When
     * the response has no access session, nothing is stored, nothing reloads and no state flow
     * changes.
     */
    private fun refreshSessionNBS() {
        viewModelScope.launch {
            try {
                val deviceId = nbsXTribunPreference.deviceId
                val notification = Notification(
                    channel = nbsXTribunPreference.channelId,
                    token = nbsXTribunPreference.tokenFCM,
                )
                val body = AuthNBSBody(
                    notification = notification, deviceId = deviceId
                )
                val response = authRepository.refreshSessionNBS(body)
                if (response.accessSession != null) {
                    nbsXTribunPreference.accesTokenNBS = response.accessSession.token.getValueOrEmpty()
                    // Stored as empty when the response carries no refresh session.
                    nbsXTribunPreference.refreshTokenNBS = response.refreshSession?.token.getValueOrEmpty()
                    validateSessionAndGetFeedsAndRecommendationFigures()
                }
            } catch (e: ApiException) {
                if (e.message.validateErrorCode("401", "E_AUTH")) {
                    // The logout flag is persisted in preferences as well as emitted, so it
                    // outlives this view model.
                    nbsXTribunPreference.isLogout = true
                    _logout.value = true
                } else {
                    _feedsResult.update { Result.fail(e) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _feedsResult.update { Result.fail(e) }
            }
        }
    }

    fun getIsLogin(): Boolean = nbsXTribunPreference.isLogin


    fun getDecryptUserId(context: Context): String {
        // Returns an empty string when decryption yields null.
        return with(EncryptPreference) { getDecryptUserId(context, "ENCRYPTION_KEY_PLACEHOLDER") }
            ?: ""
    }

    fun resetLogout() {
        _logout.value = false
    }

    fun toggleFollowRecommendationFigure(userToFollowXid: String) {
        // Does nothing unless recommendations are in Success. The list read here is a snapshot
        // taken before the request.
        val recommendationFigures = getRecommendationFiguresFromResult() ?: return
        viewModelScope.launch {
            try {
                _followUnfollowRecommendationFigureLoading.update { map ->
                    map + (userToFollowXid to true)
                }
                val isSuccess = feedsRepository.followUnFollow(userToFollowXid)
                if (isSuccess) {
                    deleteFollowedRecommendationFigure(userToFollowXid)
                    // The size check uses the snapshot from before the removal. For example, with
                    // 3 figures one follow leaves 2 and triggers a refetch, while with 4 figures 3
                    // remain and no refetch happens.
                    if (recommendationFigures.size <= 3) {
                        getRecommendationFigures()
                    }
                }
            } catch (e: Exception) {

            } finally {
                // Resets the loading flag whether the call succeeded, failed or threw.
                _followUnfollowRecommendationFigureLoading.update { map ->
                    map + (userToFollowXid to false)
                }
            }
        }
    }

    /**
     * Reads the current result again rather than the caller's snapshot, and does nothing if it is
     * no longer Success. Only the first matching xid is removed; with no match, the same list is
     * published again as Success.
     */
    private fun deleteFollowedRecommendationFigure(userToFollowXid: String) {
        val recommendationFigures = getRecommendationFiguresFromResult() ?: return
        val updatedList = recommendationFigures.toMutableList().apply {
            val index = indexOfFirst { it.xid == userToFollowXid }
            if (index != -1) {
                removeAt(index)
            }
        }
        _recommendationFigureResult.update { Result.success(updatedList) }
    }


    fun setRefreshStateTo(isRefresh: Boolean) {
        _isRefreshing.update { isRefresh }
    }

    /**
     * A ban overrides the stored flags: isActive and isVerified become false. hasKolBenefit is
     * true when the subscription status id is 1 and it carries a TRIBUN_ME_KOL benefit while not
     * banned, or whenever the isKol flag is set. For example, with banned true and isKol true,
     * isVerified is false and hasKolBenefit is true.
     */
    internal fun getUserInfo(): TribunMeUserInfo {
        val isBanned = nbsXTribunPreference.isBanned
        val isActive = if (isBanned) {
            false
        } else {
            nbsXTribunPreference.isActive
        }

        val data = nbsXTribunPreference.userSubscription
        val isKolNotBanned =
            !isBanned && data?.status?.id == 1 && (data.benefits?.any { it.key == "TRIBUN_ME_KOL" }
                ?: false)

        val isKolActiveAndNotBanned = isKolNotBanned || nbsXTribunPreference.isKol

        return TribunMeUserInfo(
            fullName = nbsXTribunPreference.userFullName ?: "",
            avatarUrl = nbsXTribunPreference.avatarUrl ?: "",
            isVerified = nbsXTribunPreference.isKol && !isBanned,
            isActive = isActive,
            hasKolBenefit = isKolActiveAndNotBanned
        )
    }


    /**
     * Gives the list only for Success; every other state yields null, which callers treat as
     * nothing to act on.
     */
    private fun getRecommendationFiguresFromResult(): List<RecommendationFigureItem>? {
        val result = recommendationFigureResult.value
        return if (result is Result.Success) {
            result.data
        } else {
            null
        }
    }

    /**
     * Loads the profile for the decrypted user id and stores the following count. A count that is
     * not numeric is stored as 0. On an exception, the stored value is left unchanged.
     */
    fun getUserProfile(context: Context) {
        viewModelScope.launch {
            try {
                val profile = profileRepository.getUserTribunMe(
                    getDecryptUserId(context)
                )
                nbsXTribunPreference.userTotalFollowing =
                    profile.statistic?.totalFollowings?.toIntOrNull().getValueOrZero()
            } catch (e: Exception) {}
        }
    }

    /**
     * Reads the count last stored by getUserProfile, with a null value giving 0.
     */
    fun getUserTotalFollowings() =
        nbsXTribunPreference.userTotalFollowing.getValueOrZero()

    companion object {
        private const val PAGINATION_LIMIT = 15
    }
}
