/*
 * Loads pages of recommended figures, keeps those that pass filterIsKol, and lets the user follow
 * or unfollow them. Pages come through the base pagination machinery: fetchFromRepository requests
 * from serverOffset, and the init collector advances serverOffset and passes the filtered items to
 * handleData. fetchDataForTheFirstTime resets the list, the offset and the pagination state before
 * loading again. Follow toggles keep a per-user in-flight flag in an observable map, and flip the
 * item's isFollowed locally only when the repository reports success.
 */
package mobile.android.tribun.tribun_me.screen.recommendation_figure.viewmodel

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mobile.android.tribun.tribun_me.base.BasePaginationViewModel
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference
import mobile.android.tribun.tribun_me.data.repository.feeds.FeedsRepository
import mobile.android.tribun.tribun_me.data.response.feeds.RecommendationFigureData
import mobile.android.tribun.tribun_me.data.response.feeds.RecommendationFigureItem
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.utils.filterIsKol
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState

class RecommendationFigureViewModel @Inject constructor(
    private val feedsRepository: FeedsRepository,
    private val nbsXTribunPreference: NbsXTribunPreference
) : BasePaginationViewModel<RecommendationFigureData, RecommendationFigureItem>() {

    /**
     * Backing list used by the base class's pagination and exposed read-only as
     * recommendationFigures.
     */
    override val data = MutableStateFlow<List<RecommendationFigureItem>>(emptyList())
    val recommendationFigures: StateFlow<List<RecommendationFigureItem>> = data.asStateFlow()

    override val paginationLimit = PAGINATION_LIMIT

    /**
     * Number of items the server has returned so far, including filtered-out ones, sent as the
     * next request's offset.
     */
    private var serverOffset = 0

    /**
     * Per-xid flag that is true while a follow request for that user is in flight.
     */
    private val _followUnfollowOwnerAndLoadingMap = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val followUnfollowOwnerAndLoadingMap: StateFlow<Map<String, Boolean>> =
        _followUnfollowOwnerAndLoadingMap.asStateFlow()

    fun getIsLogin(): Boolean = nbsXTribunPreference.isLogin

    init {
        viewModelScope.launch {
            fetchFlow.collectLatest { result ->
                serverOffset += result.items?.size ?: 0
                handleData(result.items.filterIsKol())
            }
        }
    }

    @Throws(ApiException::class)
    override suspend fun fetchFromRepository(): RecommendationFigureData =
        feedsRepository.getRecommendationList(serverOffset, paginationLimit)

    /**
     * Resetting the offset before loadMoreData makes fetchFromRepository request offset 0, so a
     * refresh starts from the first page.
     */
    override fun fetchDataForTheFirstTime() {
        data.update { emptyList() }
        serverOffset = 0
        _paginationState.update { PaginationState.idle() }
        loadMoreData()
    }

    fun toggleFollow(userToFollowXid: String) {
        // Ignores repeated taps while a request for the same user is still running, which prevents
        // duplicate toggles.
        if (followUnfollowOwnerAndLoadingMap.value[userToFollowXid] == true) return
        viewModelScope.launch {
            // A user who is no longer in the list is skipped and is never marked as loading.
            val index =
                recommendationFigures.value.indexOfFirst { it.xid == userToFollowXid }
                    .takeIf { it != -1 }
                    ?: return@launch
            _followUnfollowOwnerAndLoadingMap.update {
                it + (userToFollowXid to true)
            }
            val xid = recommendationFigures.value[index].xid ?: ""

            try {
                val result = feedsRepository.followUnFollow(userToFollowXid)
                if (result) {
                    updateRecommendationFigureItemFollowStatus(xid)
                }
            } catch (e: Exception) {
                // A failed request leaves the follow status unchanged
            } finally {
                // Runs after success, after a false result or after an exception, so the loading
                // flag is always cleared.
                _followUnfollowOwnerAndLoadingMap.update {
                    it + (userToFollowXid to false)
                }
            }
        }
    }

    private fun updateRecommendationFigureItemFollowStatus(userToFollowXid: String) {
        data.update { recommendationFigures ->
            recommendationFigures.map {
                if (it.xid == userToFollowXid) {
                    // Flips the flag locally, and a null isFollowed becomes true.
                    it.copy(isFollowed = it.isFollowed != true)
                } else {
                    it
                }
            }
        }
    }

    companion object {
        /**
         * Page size sent as the limit on every request.
         */
        private const val PAGINATION_LIMIT = 15
    }
}
