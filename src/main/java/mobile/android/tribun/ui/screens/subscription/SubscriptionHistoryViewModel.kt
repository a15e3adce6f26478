/*
 * Drives the subscription history screen by loading the user profile, then the first history page,
 * and appending later pages on request. Both results are merged into one CombinedHistoryState flow
 * that the UI observes. initData, refreshData and loadMoreData share the paging state:
 * currentSkip, hasMoreData, isLoadingMore and allItems. initData and refreshData reset that state
 * before reloading. loadMoreData keeps its job so that a reset can cancel a page still in flight.
 */
package mobile.android.tribun.ui.screens.subscription

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mobile.android.tribun.domain.auth.repository.UserRepository
import mobile.android.tribun.subscription.data.repository.SubscriptionRepository
import mobile.android.tribun.subscription.data.response.SubscriptionHistoryItem
import mobile.android.tribun.ui.screens.subscription.state.CombinedHistoryState
import mobile.android.tribun.ui.screens.subscription.state.SubscriptionCheckUserMeState
import mobile.android.tribun.ui.screens.subscription.state.SubscriptionHistoryState

@HiltViewModel
class SubscriptionHistoryViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val userRepository: UserRepository,

    ) : ViewModel() {
    /**
     * Page size, sent to the repository as a string. A page returning exactly this many items is
     * taken to mean more may follow.
     */
    private val limit = 10
    /**
     * Offset of the next page. It advances by limit only when a page returned items, so after two
     * full pages it is 20.
     */
    private var currentSkip = 0
    private var hasMoreData = true
    /**
     * Blocks overlapping load-more fetches. It is set before the request and cleared after both
     * success and failure.
     */
    private var isLoadingMore = false
    /**
     * Kept so initData and refreshData can cancel a running page fetch before clearing allItems.
     */
    private var loadMoreJob: Job? = null

    // Menyimpan semua item subscription
    private val allItems = mutableListOf<SubscriptionHistoryItem>()

    // Gabungan state
    private val _combineHistoryState = MutableStateFlow(
        CombinedHistoryState()
    )
    val combinedHistoryState: StateFlow<CombinedHistoryState> = _combineHistoryState.asStateFlow()

    fun initData() {
        viewModelScope.launch {
            try {
                // Reset state
                loadMoreJob?.cancel()
                // Cancellation is rethrown by fetchSubscriptionHistory before it clears this flag,
                // so the reset must clear it here or later loadMoreData calls would return early.
                isLoadingMore = false
                currentSkip = 0
                hasMoreData = true
                allItems.clear()

                // Set loading state
                _combineHistoryState.value = CombinedHistoryState(
                    historyState = SubscriptionHistoryState(isLoading = true),
                    userState = SubscriptionCheckUserMeState(isLoading = true)
                )

                // Load user first, then the history
                checkUser()
                // Runs only after checkUser returns. checkUser catches its own errors, so the
                // history still loads when the user request fails.
                fetchSubscriptionHistory(isInitialLoad = true)
            }catch (ex : Exception){
                Log.e("SubscriptionHistoryViewModel", "Error loading initial data: ${ex.message}")
                // Overwrites both halves of the state with error messages and clears any items.
                _combineHistoryState.value = CombinedHistoryState(
                    historyState = SubscriptionHistoryState(
                        isLoading = false,
                        items = null,
                        error = "Failed to load subscription history: ${ex.message}"
                    ),
                    userState = SubscriptionCheckUserMeState(
                        isLoading = false,
                        userMe = null,
                        error = "Failed to load userMe: ${ex.message}"
                    )
                )
            }
        }
    }

    /**
     * Records the outcome in userState. On failure it stores the message instead of throwing. The
     * callers shown ignore the returned value.
     */
    private suspend fun checkUser(): SubscriptionCheckUserMeState {
       try {
           val myUserTribunMe = userRepository.getUserTribunMe()
           val newValue = SubscriptionCheckUserMeState(
               isLoading = false,
               userMe = myUserTribunMe.data,
               error = ""
           )
           _combineHistoryState.update { it.copy(
               userState = newValue
           ) }
           return newValue
       }catch (ex: Exception){
           val newValue = SubscriptionCheckUserMeState(
               isLoading = false,
               userMe = null,
               error = "An error occurred: ${ex.message}"
           )
           _combineHistoryState.update { it.copy(
               userState = newValue
           ) }
           return newValue
       }
    }

    /**
     * With isInitialLoad, the fetch replaces allItems and skips the load-more guard. Otherwise it
     * appends to allItems and shows isLoadingMore while the request runs.
     */
    private suspend fun fetchSubscriptionHistory(isInitialLoad: Boolean = false) : SubscriptionHistoryState{
        try {
            // A load-more that arrives while another is running returns the current history state
            // without fetching.
            if (isLoadingMore && !isInitialLoad) {
                return _combineHistoryState.value.historyState
            }

            // Set loading more status jika bukan initial load
            if (!isInitialLoad) {
                isLoadingMore = true
                _combineHistoryState.update { it.copy(
                    historyState = it.historyState.copy(
                        isLoadingMore = true
                    )
                ) }
            }

            // Fetch data
            val response = subscriptionRepository.getHistorySubscription(
                limit = limit.toString(),
                skip = currentSkip.toString()
            )

            // A null item list counts as an empty page, which also ends paging.
            val newItems = response.items ?: emptyList()

            if (isInitialLoad) {
                allItems.clear()
                allItems.addAll(newItems)
            } else {
                allItems.addAll(newItems)
            }

            // Update pagination state
            hasMoreData = newItems.size == limit
            // With limit 10, a page of 10 sets hasMoreData true and moves skip from 0 to 10. A
            // page of 4 sets hasMoreData false and moves skip from 10 to 20. An empty page leaves
            // skip unchanged.
            if (newItems.isNotEmpty()) {
                currentSkip += limit
            }

            // Update state utama
            val newValue = SubscriptionHistoryState(
                isLoading = false,
                isLoadingMore = false,
                items = allItems.toList(),
                error = "",
                hasMoreData = hasMoreData
            )
            _combineHistoryState.update { it.copy(
                historyState = newValue
            ) }

            isLoadingMore = false

            return newValue
        }catch (ex: Exception){
            // Cancellation propagates so the coroutine actually stops. The flag resets in initData
            // and refreshData cover this path.
            if (ex is CancellationException) throw ex
            val newValue = SubscriptionHistoryState(
                isLoading = false,
                isLoadingMore = false,
                items =  if (isInitialLoad) null else allItems.toList(),
                error = "An error occurred: ${ex.message}",
                hasMoreData = hasMoreData
            )
            _combineHistoryState.update { it.copy(
                historyState = newValue
            ) }
            isLoadingMore = false
            return newValue
        }

    }

    fun loadMoreData() {
        // Once a short or empty page has cleared hasMoreData, no request is made until a reset.
        if (!hasMoreData || isLoadingMore) return
        loadMoreJob = viewModelScope.launch {
            try{
                fetchSubscriptionHistory(isInitialLoad = false)
            }catch (ex : Exception){
                Log.e("SubscriptionHistoryViewModel", "Error loading more data: ${ex.message}")
            }

        }
    }

    /**
     * Returns the Job so a caller can track or await the refresh.
     */
    fun refreshData(): Job = viewModelScope.launch {
        try {
            loadMoreJob?.cancel()
            isLoadingMore = false
            currentSkip = 0
            hasMoreData = true
            allItems.clear()

            // Replaces both sub-states with loading ones, the same reset initData applies through
            // a direct assignment.
            _combineHistoryState.update { it.copy(
                historyState = SubscriptionHistoryState(isLoading = true),
                userState = SubscriptionCheckUserMeState(isLoading = true)
            ) }
            checkUser()
            fetchSubscriptionHistory(isInitialLoad = true)
        }catch (ex : Exception){
            Log.e("SubscriptionHistoryViewModel", "Error refresh data: ${ex.message}")
        }

    }
}
