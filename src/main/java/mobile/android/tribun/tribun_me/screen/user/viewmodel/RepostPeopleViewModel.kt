/*
 * Pages through the users who reposted one post, always calling the repost endpoint. Each response
 * from fetchFlow is collected in init and its items go to handleData. fetchFromRepository uses the
 * current size of data as the skip offset. Unlike the other user lists, this one exposes no
 * separate read-only view.
 */
package mobile.android.tribun.tribun_me.screen.user.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mobile.android.tribun.tribun_me.base.BasePaginationViewModel
import mobile.android.tribun.tribun_me.data.repository.user.UserRepository
import mobile.android.tribun.tribun_me.data.response.post.user.UserItem
import mobile.android.tribun.tribun_me.data.response.post.user.UserResponse
import mobile.android.tribun.tribun_me.data.service.ApiException

@HiltViewModel
class RepostPeopleViewModel @Inject constructor(
    private val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle
) : BasePaginationViewModel<UserResponse, UserItem>() {

    override val data = MutableStateFlow<List<UserItem>>(emptyList())
    /**
     * Read once at construction; an absent key becomes an empty string.
     */
    private val postXid = savedStateHandle.get<String>("postXid").orEmpty()

    init {
        viewModelScope.launch {
            fetchFlow.collectLatest {
                // A null items field is treated as an empty page; collectLatest drops an
                // unfinished handleData call when a newer response arrives.
                handleData(it.items.orEmpty())
            }
        }
    }

    @Throws(ApiException::class)
    override suspend fun fetchFromRepository(): UserResponse {
        return userRepository.getListRepost(
            xid = postXid,
            skip = data.value.size,
            limit = paginationLimit
        )
    }

    override val paginationLimit: Int
        get() = PAGINATION_LIMIT


    override fun retry() {}

    companion object {
        private const val PAGINATION_LIMIT = 15
    }
}
