/*
 * Pages through the users who liked or reposted one post, picking the endpoint from
 * currentTabOption. fetchFromRepository builds each page request from how many items are already
 * held in data. The init collector hands every response from fetchFlow to handleData. users
 * exposes the same list read-only.
 */
package mobile.android.tribun.tribun_me.screen.user.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mobile.android.tribun.tribun_me.base.BasePaginationViewModel
import mobile.android.tribun.tribun_me.data.repository.user.UserRepository
import mobile.android.tribun.tribun_me.data.response.post.user.UserItem
import mobile.android.tribun.tribun_me.data.response.post.user.UserResponse
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.screen.user.model.TabOption

@HiltViewModel
class LikesRepostPeopleViewModel @Inject constructor(
    private val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle
) : BasePaginationViewModel<UserResponse, UserItem>() {

    override val data = MutableStateFlow<List<UserItem>>(emptyList())
    val users: StateFlow<List<UserItem>> = data.asStateFlow()
    /**
     * Read once at construction from the SavedStateHandle; an absent key becomes an empty string
     * instead of null.
     */
    private val postXid = savedStateHandle.get<String>("postXid").orEmpty()
    var currentTabOption: TabOption = TabOption.LIKE

    init {
        viewModelScope.launch {
            // collectLatest cancels an unfinished handleData call when a newer response arrives; a
            // null items field is passed on as an empty page.
            fetchFlow.collectLatest {
                handleData(it.items.orEmpty())
            }
        }
    }

    @Throws(ApiException::class)
    override suspend fun fetchFromRepository(): UserResponse {
        // Only LIKE reaches the like list; REPOST and TAG both fall into the repost request.
        return if (currentTabOption == TabOption.LIKE) {
            userRepository.getListLike(
                xid = postXid,
                skip = data.value.size,
                limit = paginationLimit
            )
        } else {
            userRepository.getListRepost(
                xid = postXid,
                skip = data.value.size,
                limit = paginationLimit
            )
        }
    }


    override val paginationLimit: Int
        get() = PAGINATION_LIMIT

    companion object {
        private const val PAGINATION_LIMIT = 15
    }
}
