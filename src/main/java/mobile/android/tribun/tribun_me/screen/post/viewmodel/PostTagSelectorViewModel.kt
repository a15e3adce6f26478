/*
 * Keeps the state for choosing up to five users to tag on a post, plus a searchable, paged user
 * list. updateQuery feeds a debounced collector started in init, which clears the list and loads
 * the first page for each new keyword. getUsers appends one page at a time and cancels any earlier
 * load, so only one runs. The chosen users are kept apart from the search, so changing the query
 * does not drop them.
 */
package mobile.android.tribun.tribun_me.screen.post.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mobile.android.tribun.tribun_me.data.repository.post.PostRepository
import mobile.android.tribun.tribun_me.data.response.post.user.UserItem
import mobile.android.tribun.tribun_me.data.state.post.user.UsersState
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

@HiltViewModel
class PostTagSelectorViewModel @Inject constructor(
    private val postRepository: PostRepository,
) : ViewModel() {

    companion object {
        /**
         * Milliseconds the query must stay unchanged before a search runs, so typing a word sends
         * one request rather than one per key.
         */
        private const val DEBOUNCE_DURATION = 300L
        const val MAX_TAG_LIMIT = 5
        const val SAMPLE_IMAGE = "https://picsum.photos/id/238/300/300"
    }

    /**
     * Set after the first empty query loads, so clearing the query later takes the reset path.
     */
    private var isAlreadySearched = false

    private var userJob: Job? = null

    private val _selectedUsers = MutableStateFlow<List<UserItem>>(emptyList())
    val selectedUsers = _selectedUsers.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery.asStateFlow()

    /**
     * Only the collector changes this keyword, so pages fetched while the user is still typing
     * keep the previous debounced query.
     */
    private var lastSavedQuery = ""

    private val _userState = MutableStateFlow(UsersState())
    val userState = _userState.asStateFlow()

    private val limit = 10

    init {
        initSearchUsers()
    }

    private fun initSearchUsers() {
        viewModelScope.launch {
            _searchQuery
                .debounce(DEBOUNCE_DURATION)
                .collect {
                    // The first empty query loads the initial page; any later query restarts the list
                    if (it.isEmpty() && !isAlreadySearched) {
                        getUsers()
                        isAlreadySearched = true
                    } else {
                        resetData()
                        lastSavedQuery = it
                        getUsers()
                    }
                }
        }
    }

    fun getUsers() {
        userJob?.cancel()
        userJob = null

        userJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                _userState.value = _userState.value.copy(
                    isLoading = true,
                    error = ""
                )

                // The offset equals the number of items already loaded: with limit 10 and 20 items
                // held, the next request skips 20.
                val offset = userState.value.items.size
                val response = postRepository.getUsers(
                    skip = offset,
                    limit = limit,
                    filterKeyword = lastSavedQuery
                )

                val items = response.items.getValueOrEmpty()
                _userState.value = userState.value.copy(
                    items = userState.value.items + items,
                    hasMoreData = (items.size >= limit)
                )
            } catch (e: Exception) {
                // Rethrowing keeps a cancellation by a newer request from showing as an error.
                if (e is CancellationException) throw e
                _userState.update {
                    it.copy(error = "An error occurred: ${e.message}")
                }
            } finally {
                // This also runs on error, so loading never stays true. A cancelled request leaves
                // the flag to the request that replaced it.
                if (isActive) {
                    _userState.update {
                        it.copy(isLoading = false)
                    }
                }
            }
        }
    }

    fun addTag(user: UserItem) {
        // Adds only while fewer than five users are chosen and skips a user already chosen,
        // compared by equals; otherwise the call does nothing.
        if (selectedUsers.value.size < MAX_TAG_LIMIT) {
            if (!selectedUsers.value.contains(user)) {
                _selectedUsers.update {
                    it.toMutableList().apply {
                        add(user)
                    }
                }
            }
        }
    }

    /**
     * The index must be within the current list, or removeAt throws.
     */
    fun removeTag(index: Int) {
        _selectedUsers.update {
            it.toMutableList().apply {
                removeAt(index)
            }
        }
    }

    fun updateQuery(newQuery: String) {
        _searchQuery.update {
            newQuery
        }
    }

    /**
     * hasMoreData starts true so the first page of the new query can load.
     */
    private fun resetData() {
        _userState.update {
            it.copy(
                items = emptyList(),
                isLoading = false,
                error = "",
                hasMoreData = true
            )
        }
    }
}
