/*
 * Loads a playlist section page by page and exposes the items, the pagination status and the
 * refresh indicator as state flows for the UI. getPlaylist appends the next page using the current
 * item count as its offset, refresh replaces the list with the first page, and retry clears
 * everything and starts over. Both loads run inside one mutex, so only one request reads and
 * writes the list at a time.
 */
package mobile.android.tribun.ui.playlist.list.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mobile.android.tribun.model.nbsxtribunx.playlist.list.PlaylistItem
import mobile.android.tribun.repositories.playlist.PlaylistRepository
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState
import mobile.android.tribun.ui.playlist.list.model.RefreshIndicatorState

class PlayListViewModel @Inject constructor(private val playlistRepository: PlaylistRepository) : ViewModel() {

    private val _paginationState = MutableStateFlow<PaginationState>(PaginationState.Idle)
    val paginationState: StateFlow<PaginationState> = _paginationState.asStateFlow()

    private val _playlistItems = MutableStateFlow<List<PlaylistItem>>(emptyList())
    val playlistItems: StateFlow<List<PlaylistItem>> = _playlistItems.asStateFlow()

    /**
     * Only REFRESHING and DEFAULT are set here; any other value comes from the UI through
     * onUpdateRefreshIndicatorState.
     */
    private val _refreshIndicatorState = MutableStateFlow(RefreshIndicatorState.DEFAULT)
    val refreshIndicatorState: StateFlow<RefreshIndicatorState> = _refreshIndicatorState.asStateFlow()

    /**
     * Held by getPlaylist and refresh for their whole request, so a new page cannot be appended
     * while a refresh is replacing the list.
     */
    private val mutex = Mutex()

    /**
     * Clearing the items first makes the next load start at offset 0 and report loading rather
     * than paginating.
     */
    fun retry(playlistSectionXid: String) {
        _paginationState.update {
            PaginationState.idle()
        }

        _playlistItems.update {
            emptyList()
        }

        getPlaylist(playlistSectionXid)
    }

    fun getPlaylist(playlistSectionXid: String) {
        // Any state other than Idle makes this a no-op, which stops repeated calls from sending
        // duplicate page requests and stops loading after the last page.
        if (paginationState.value != PaginationState.Idle) return

        viewModelScope.launch {
            mutex.withLock {
                try {
                    if (playlistItems.value.isEmpty()) {
                        _paginationState.update {
                            PaginationState.loading()
                        }
                    } else {
                        _paginationState.update {
                            PaginationState.paginating()
                        }
                    }

                    // The offset is the number of items already held: with 30 loaded, this asks
                    // for up to 15 items starting at 30.
                    val response = playlistRepository.getPlaylistList(
                        playlistItems.value.size,
                        PAGINATION_LIMIT,
                        playlistSectionXid,
                    )

                    val newData = response.data?.items ?: emptyList()

                    // Empty is only reported when nothing was loaded before; an empty later page
                    // takes the else branch and ends pagination, since 0 < 15.
                    if (playlistItems.value.isEmpty() && newData.isEmpty()) {
                        _paginationState.update {
                            PaginationState.empty()
                        }
                    } else {
                        _playlistItems.update {
                            it + newData
                        }

                        // A short page is taken as the last one: 15 items returns to idle so
                        // another page can load, while 7 items switches to end.
                        if (newData.size < PAGINATION_LIMIT) {
                            _paginationState.update {
                                PaginationState.end()
                            }
                        } else {
                            _paginationState.update {
                                PaginationState.idle()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A first-page failure gets the full fail state, while a failed later page
                    // keeps the loaded items.
                    if (playlistItems.value.isEmpty()) {
                        _paginationState.update {
                            PaginationState.fail(e, e.message)
                        }
                    } else {
                        _paginationState.update {
                            PaginationState.failOnPaginating(e.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * There is no Idle check here; if a page load holds the mutex, the refresh waits for it to
     * finish.
     */
    fun refresh(playlistSectionXid: String) {
        _refreshIndicatorState.update {
            RefreshIndicatorState.REFRESHING
        }

        viewModelScope.launch {
            mutex.withLock {
                try {
                    val response = playlistRepository.getPlaylistList(
                        0,
                        PAGINATION_LIMIT,
                        playlistSectionXid,
                    )

                    val newData = response.data?.items ?: emptyList()

                    // The list is replaced, not appended to, so the next getPlaylist offset
                    // restarts from the new size.
                    _playlistItems.value = newData

                    if (newData.isEmpty()) {
                        _paginationState.update {
                            PaginationState.empty()
                        }
                    } else {
                        _paginationState.update {
                            PaginationState.idle()
                        }
                    }
                } catch (e: Exception) {
                    // The current items are kept and no error is shown, so paging can continue
                    // after a failed refresh.
                    _paginationState.update {
                        PaginationState.idle()
                    }
                } finally {
                    _refreshIndicatorState.update {
                        RefreshIndicatorState.DEFAULT
                    }
                }
            }
        }
    }

    fun onUpdateRefreshIndicatorState(state: RefreshIndicatorState) {
        _refreshIndicatorState.update {
            state
        }
    }

    companion object {
        /**
         * Used both as the request limit and as the size below which a page counts as the last.
         */
        private const val PAGINATION_LIMIT = 15
    }
}
