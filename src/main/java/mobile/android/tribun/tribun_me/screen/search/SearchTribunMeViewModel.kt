/*
 * Runs post search by keyword or by hashtag, with cursor-based paging, and handles sharing,
 * liking, reposting, following and deleting the posts found. Raw results live in _searchResult,
 * and each change to its items is also mapped with toSearchResultFeedItems into
 * _searchResultsAsFeedItems. Like, repost and follow read an item's current state from the mapped
 * list but write their changes to the raw items. searchByHashtag and searchByKeyword reset the
 * mode and cursor, then call getSearchTribunMe, which cancels any running search or load-more
 * before it starts. Follow requests are gated per owner by a loading map, and one-shot unfollow
 * and delete outcomes go out through shared flows.
 */
package mobile.android.tribun.tribun_me.screen.search

import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mobile.android.tribun.tribun_me.analytics.TrackTribunMe
import mobile.android.tribun.tribun_me.data.mapper.toSearchResultFeedItems
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference
import mobile.android.tribun.tribun_me.data.repository.feeds.FeedsRepository
import mobile.android.tribun.tribun_me.data.repository.search.SearchTribunMeRepository
import mobile.android.tribun.tribun_me.data.repository.share.SharePostRepository
import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.data.state.SearchTribunMeState
import mobile.android.tribun.tribun_me.data.state.SharePostState
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

class SearchTribunMeViewModel @Inject constructor(
    private val searchTribunMeRepository: SearchTribunMeRepository,
    private val feedsRepository: FeedsRepository,
    private val sharePostRepository: SharePostRepository,
    private val nbsXTribunPreference: NbsXTribunPreference,
    private val trackerTribunMe: TrackTribunMe
) : ViewModel() {

    /**
     * Holds the raw items plus the loading, error, empty and hasMoreData flags that the search and
     * paging coroutines write.
     */
    private val _searchResult = MutableStateFlow(SearchTribunMeState())
    val searchResult: StateFlow<SearchTribunMeState> = _searchResult
    /**
     * Mapped copy of the items in _searchResult; the toggle methods look up an item's current
     * liked, reposted and followed state here.
     */
    private val _searchResultsAsFeedItems = MutableStateFlow<List<FeedItem>>(emptyList())
    val searchResultsAsFeedItems: StateFlow<List<FeedItem>> = _searchResultsAsFeedItems
    private val _sharePost = MutableStateFlow(SharePostState())
    val sharePost: StateFlow<SharePostState> = _sharePost.asStateFlow()
    /**
     * Emits (name, success) pairs only for unfollow attempts; it has no replay, so a value emitted
     * while nothing collects is not delivered later.
     */
    private val _followUnfollowState = MutableSharedFlow<Pair<String, Boolean>>()
    val followUnfollowState: SharedFlow<Pair<String, Boolean>> = _followUnfollowState.asSharedFlow()
    /**
     * Owner xid to whether a follow request is in flight; entries are set back to false when a
     * request ends, never removed.
     */
    private val _followUnfollowOwnerAndLoadingMap = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val followUnfollowOwnerAndLoadingMap = _followUnfollowOwnerAndLoadingMap.asStateFlow()
    val keyword = MutableStateFlow("")
    /**
     * searchByHashtag stores the tag URI-encoded, so this value is already encoded when it is sent
     * to the repository.
     */
    val hashtag = MutableStateFlow("")
    /**
     * Chooses which query both getSearchTribunMe and loadMoreSearchResult send.
     */
    private var isSearchingByHashtag = false
    /**
     * xid of the last item received, used as the paging cursor; null starts from the first page.
     */
    private var lastItemCursorId: String? = null
    /**
     * Page size; a page holding fewer items than this marks the end of the results.
     */
    private val limit = 10
    private var isLoadingMore = false
    private var searchJob: Job? = null
    @Volatile private var loadMoreJob: Job? = null
    /**
     * Each new search resets this to true; loadMoreSearchResult returns early whenever it is
     * false.
     */
    private var hasMoreData = true
    private val _deleteResultState = MutableSharedFlow<Boolean>()
    val deleteResultState = _deleteResultState.asSharedFlow()
    private val _showBlockingLoading = MutableStateFlow<Boolean>(false)
    val showBlockingLoading = _showBlockingLoading

    /**
     * Clears any previous result and error before the request; a failure becomes an error message.
     * The outcome stays in _sharePost until resetSharePostState is called.
     */
    fun sharePost(xid: String) = viewModelScope.launch {
        _sharePost.value = _sharePost.value.copy(isLoading = true, error = "", sharePost = null)
        try {
            val result = sharePostRepository.sharePost(xid)
            _sharePost.update { it.copy(isLoading = false, sharePost = result) }
        } catch (e: Exception) {
            _sharePost.update { it.copy(isLoading = false, error = "An error occurred: ${e.message}") }
        }
    }

    fun resetSharePostState() {
        _sharePost.value = SharePostState()
    }
    /**
     * Loads the first page for the current mode and replaces the item list.
     */
    fun getSearchTribunMe() = viewModelScope.launch(Dispatchers.IO) {
        _searchResult.value = _searchResult.value.copy(isLoading = true, error = "", isEmpty = false)
        try {
            val result = if (isSearchingByHashtag) {
                searchTribunMeRepository.getSearchTribunMe(
                    hashtagName = hashtag.value,
                    sortBy = "latest",
                    limit = limit
                )
            } else {
                searchTribunMeRepository.getSearchTribunMe(
                    keyword = keyword.value,
                    sortBy = "latest",
                    limit = limit
                )
            }
            val searchTerm = if (isSearchingByHashtag) "hashtag: ${hashtag.value}" else "keyword: ${keyword.value}"
            Log.d("SearchTribunMeViewModel", "getSearchTribunMe $searchTerm")
            // Null entries are removed before the items are stored or used for the cursor.
            val newItems = result.data.getValueOrEmpty().filterNotNull()
            val isCurrentlyEmpty = newItems.isEmpty()
            if (newItems.isNotEmpty()) {
                // The cursor advances only when items arrive, so an empty page leaves it as it was
                // (null after a fresh search).
                lastItemCursorId = newItems.last().xid
            }
            // For example, 10 items with a limit of 10 give hasMoreData true, while 7 give false.
            _searchResult.value = _searchResult.value.copy(
                items = newItems,
                hasMoreData = newItems.size >= limit,
                isEmpty = isCurrentlyEmpty
            )
            _searchResultsAsFeedItems.value = newItems.toSearchResultFeedItems()

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // On failure the earlier items are kept, and isEmpty reflects those earlier items.
            _searchResult.value = _searchResult.value.copy(
                error = "An error occurred: ${e.message}",
                isEmpty = _searchResult.value.items.isEmpty()
            )
        } finally {
            // A coroutine cancelled by a newer search leaves isLoading alone, because the newer
            // search has already set it.
            if (isActive) _searchResult.value = _searchResult.value.copy(isLoading = false)
        }
    }.also {
        // Cancels the previous search and any load-more, then records this job so the next search
        // can cancel it.
        searchJob?.cancel()
        loadMoreJob?.cancel()
        searchJob = it
    }

    fun loadMoreSearchResult() = viewModelScope.launch(Dispatchers.IO) {
        // Skips the request while a load-more is running, after the end of the results, or while
        // the first page is still loading.
        if (isLoadingMore || !hasMoreData || _searchResult.value.isLoading) return@launch
        isLoadingMore = true
        // Records this job so that getSearchTribunMe can cancel it when a new search starts.
        loadMoreJob = coroutineContext[Job]
        try {
            Log.d("SearchTribunMeViewModel", "Loading more search results with cursor: $lastItemCursorId")

            val result = if (isSearchingByHashtag) {
                searchTribunMeRepository.loadMoreSearchTribunMe(
                    cursor = lastItemCursorId,
                    hashtagName = hashtag.value,
                    sortBy = "latest",
                    limit = limit
                )
            } else {
                searchTribunMeRepository.loadMoreSearchTribunMe(
                    cursor = lastItemCursorId,
                    keyword = keyword.value,
                    sortBy = "latest",
                    limit = limit
                )
            }

            val newItems = result.data.getValueOrEmpty().filterNotNull()
            if (newItems.isNotEmpty()) {
                lastItemCursorId = newItems.last().xid
            }

            // Appends the new page inside update, so the read and the write happen as one step; 10
            // existing items plus 10 new ones give 20, with hasMoreData true.
            _searchResult.update { state ->
                state.copy(
                    items = state.items + newItems,
                    hasMoreData = newItems.size >= limit
                )
            }
            // Remaps the whole list, not just the new page.
            _searchResultsAsFeedItems.value = _searchResult.value.items.toSearchResultFeedItems()

        } catch (e: Exception) {
            // A failed page is only logged; the items, cursor and hasMoreData stay as they were.
            Log.e("SearchTribunMeViewModel", "Failed to load more: ${e.message}")
        } finally {
            isLoadingMore = false
        }
    }

    fun searchByHashtag(tag: String) {
        // Stored encoded; for example "a b" becomes "a%20b".
        hashtag.value = Uri.encode(tag)
        keyword.value = ""
        isSearchingByHashtag = true
        lastItemCursorId = null
        hasMoreData = true
        getSearchTribunMe()
    }

    fun searchByKeyword(text: String) {
        keyword.value = text
        hashtag.value = ""
        isSearchingByHashtag = false
        lastItemCursorId = null
        hasMoreData = true
        getSearchTribunMe()
    }

    fun toggleLike(xid: String) {
        viewModelScope.launch {
            // A post missing from the list counts as not liked, so the optimistic step sets it to
            // liked.
            val currentItem = _searchResultsAsFeedItems.value.firstOrNull { it.post?.xid == xid }
            val previousIsLiked = currentItem?.post?.isLiked ?: false
            // Optimistic update, reverted when the request fails
            updateItemInList(xid, !previousIsLiked, null)
            try {
                val isLikeSuccess = feedsRepository.likeDislike(xid)
                // Both a false result and an exception restore the earlier liked state.
                if (!isLikeSuccess) updateItemInList(xid, previousIsLiked, null)
            } catch (e: Exception) {
                updateItemInList(xid, previousIsLiked, null)
                Log.e("SearchTribunMeViewModel", "Error toggling like: ${e.message}")
            }
        }
    }

    fun toggleRepost(xid: String) {
        viewModelScope.launch {
            val currentItem = _searchResultsAsFeedItems.value.firstOrNull { it.post?.xid == xid }
            val fullName = currentItem?.post?.owner?.fullName ?: ""
            val ownerXid = currentItem?.post?.owner?.xid ?:  ""
            // Owner name and xid are read before the request, for tracking.
            val previousIsReposted = currentItem?.post?.isReposted ?: false
            // Optimistic update, reverted when the request fails
            updateItemInList(xid, null, !previousIsReposted)
            try {
                val isRepostSuccess = feedsRepository.reposted(xid)
                if (!isRepostSuccess) {
                    updateItemInList(xid, null, previousIsReposted)
                } else {
                    // Tracking runs only on success and passes the new repost state.
                    trackerTribunMe.trackRepostKol(ownerXid, fullName, !previousIsReposted)
                }
            } catch (e: Exception) {
                updateItemInList(xid, null, previousIsReposted)
                Log.e("SearchTribunMeViewModel", "Error toggling repost: ${e.message}")
            }
        }
    }

    fun toggleFollow(ownerXid: String) {
        // Ignores a tap while a request for this owner is still running.
        if (followUnfollowOwnerAndLoadingMap.value[ownerXid] == true) return
        viewModelScope.launch {
            _followUnfollowOwnerAndLoadingMap.update { it + (ownerXid to true) }
            var isPreviouslyFollowing = false
            var isToggleFollowSuccess = false
            var kolName = ""
            try {
                // The first post by this owner supplies the previous follow state for every post
                // of that owner.
                val currentItem = _searchResultsAsFeedItems.value.firstOrNull { it.post?.owner?.xid == ownerXid }
                kolName =currentItem?.post?.owner?.fullName ?: ""
                val kolXId = currentItem?.post?.owner?.xid ?: ""

                isPreviouslyFollowing = currentItem?.post?.owner?.isFollowed ?: false
                val xidPost = currentItem?.post?.xid ?: ""
                val isFollowSuccess = feedsRepository.followUnFollow(ownerXid)
                isToggleFollowSuccess = isFollowSuccess
                if (isFollowSuccess) {
                    // Changes the followed flag on every item whose owner matches, not just the
                    // tapped post.
                    updateOwnerFollowStatus(ownerXid, !isPreviouslyFollowing)
                    if (isPreviouslyFollowing) {
                        trackerTribunMe.trackUnfollowKol(kolXId, kolName, xidPost)
                    }else{
                        trackerTribunMe.trackFollowKol(kolXId, kolName, xidPost)
                    }
                }
                triggerUnfollowNotification(isPreviouslyFollowing, isToggleFollowSuccess, kolName)
            } catch (e: Exception) {
                // If the exception happens before isPreviouslyFollowing is read, it stays false
                // and nothing is emitted.
                triggerUnfollowNotification(isPreviouslyFollowing, false, kolName)
            } finally {
                // Clears the loading flag on success, failure and exception alike.
                _followUnfollowOwnerAndLoadingMap.update { it + (ownerXid to false) }
            }
        }
    }

    // Only unfollow attempts are reported to the UI
    private suspend fun triggerUnfollowNotification(
        isPreviouslyFollowing: Boolean,
        isToggleFollowSuccess: Boolean,
        userToFollowOrUnfollow:String
    ) {
        if (isPreviouslyFollowing) {
            _followUnfollowState.emit(Pair(userToFollowOrUnfollow, isToggleFollowSuccess))
        }
    }

    fun deleteFeeds(xid: String) {
        viewModelScope.launch {
            _showBlockingLoading.value = true
            try {
                // The item is looked up after the delete call, while the list still holds it, so
                // tracking gets the deleted post's owner and id.
                val isDeleteSuccess = feedsRepository.deleteFeeds(xid)
                val currentItem = _searchResultsAsFeedItems.value.firstOrNull { it.post?.xid == xid }
                if (!isDeleteSuccess) {
                    _deleteResultState.emit(false)
                }
                else {
                    // After a successful delete, the current search is run again from the first
                    // page instead of removing the item from the list.
                    if (isSearchingByHashtag) {
                        // Decoded first because searchByHashtag encodes again; otherwise "a%20b"
                        // would become "a%2520b".
                        searchByHashtag(Uri.decode(hashtag.value))
                    } else {
                        searchByKeyword(keyword.value)
                    }
                    _deleteResultState.emit(true)
                    trackerTribunMe.trackDeletePostKol(
                        kolId = currentItem?.post?.owner?.xid ?: "",
                        kolName = currentItem?.post?.owner?.fullName ?: "",
                        postId = currentItem?.post?.xid ?: ""
                    )
                }
            }
            catch (e: Exception) {
                _deleteResultState.emit(false)
            } finally {
                // Hidden on success, failure and exception alike.
                _showBlockingLoading.value = false
            }
        }
    }


    fun getIsLogin():Boolean = nbsXTribunPreference.isLogin

    /**
     * True for a user who is not banned and whose subscription status id equals 1 and lists the
     * TRIBUN_ME_KOL benefit key. In all other cases, banned users included, the result falls back
     * to isKol.
     */
    fun getIfHasKolBenefit(): Boolean {
        if (!nbsXTribunPreference.isBanned) {
            val subscription = nbsXTribunPreference.userSubscription
            if (subscription?.status?.id == 1 &&
                subscription.benefits?.any { it.key == "TRIBUN_ME_KOL" } == true
            ) return true
        }
        return nbsXTribunPreference.isKol
    }

    /**
     * Matches on the owner xid in the raw items, then remaps the whole list.
     */
    private fun updateOwnerFollowStatus(ownerXid: String, isFollowed: Boolean) {
        val currentState = _searchResult.value
        _searchResult.value = currentState.copy(
            items = currentState.items.map { item ->
                if (item.owner?.xid == ownerXid) {
                    item.copy(owner = item.owner?.copy(isFollowed = isFollowed))
                } else item
            }
        )
        _searchResultsAsFeedItems.value = _searchResult.value.items.toSearchResultFeedItems()
    }

    /**
     * A null argument leaves that field unchanged. A count changes only when the flag actually
     * flips, so a revert restores the count: totalLikes "5" with isLiked false becomes "6" when
     * liked and back to "5" on revert.
     */
    private fun updateItemInList(
        xid: String,
        isLiked: Boolean? = null,
        isReposted: Boolean? = null
    ) {
        val currentState = _searchResult.value
        val updatedItems = currentState.items.map { item ->
            if (item.xid == xid) {
                var newItem = item
                isLiked?.let { newIsLikedState ->
                    var currentLikes = newItem.totalLikes?.toIntOrNull() ?: 0
                    if (newIsLikedState != (newItem.isLiked ?: false)) {
                        // A decrement never goes below 0.
                        currentLikes = if (newIsLikedState) currentLikes + 1 else (currentLikes - 1).coerceAtLeast(0)
                    }
                    newItem = newItem.copy(totalLikes = currentLikes.toString(), isLiked = newIsLikedState)
                }
                isReposted?.let { newIsRepostedState ->
                    var currentReposts = newItem.totalReposts?.toIntOrNull() ?: 0
                    if (newIsRepostedState != (newItem.isReposted ?: false)) {
                        currentReposts = if (newIsRepostedState) currentReposts + 1 else (currentReposts - 1).coerceAtLeast(0)
                    }
                    newItem = newItem.copy(totalReposts = currentReposts.toString(), isReposted = newIsRepostedState)
                }
                newItem
            } else item
        }
        // Reads and then writes the state, rather than using update as loadMoreSearchResult does.
        _searchResult.value = currentState.copy(items = updatedItems)
        _searchResultsAsFeedItems.value = _searchResult.value.items.toSearchResultFeedItems()
    }

}
