/*
 * Pages through the users mentioned in one post. fetchFromRepository asks for the next slice,
 * using the size of data as the offset. The init collector unwraps each MentionResponse from
 * fetchFlow and hands its users to handleData. users exposes the accumulated list read-only.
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
import mobile.android.tribun.tribun_me.data.response.mention.MentionResponse
import mobile.android.tribun.tribun_me.data.response.mention.MentionUserResponse
import mobile.android.tribun.tribun_me.data.service.ApiException

@HiltViewModel
class MentionPeopleViewModel @Inject constructor(
    private val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle
) : BasePaginationViewModel<MentionResponse, MentionUserResponse>() {

    override val data = MutableStateFlow<List<MentionUserResponse>>(emptyList())
    val users: StateFlow<List<MentionUserResponse>> = data.asStateFlow()
    /**
     * Read once at construction; a missing key gives an empty string rather than null.
     */
    private val postXid = savedStateHandle.get<String>("postXid").orEmpty()

    init {
        viewModelScope.launch {
            fetchFlow.collectLatest {
                // The response list may be null or hold null entries: a null list becomes empty
                // and null entries are dropped, so handleData only sees non-null users.
                handleData(it.user.orEmpty().filterNotNull())
            }
        }
    }

    @Throws(ApiException::class)
    override suspend fun fetchFromRepository(): MentionResponse {
        return userRepository.getListMentions(
            xid = postXid,
            skip = data.value.size,
            limit = paginationLimit
        )
    }


    override val paginationLimit: Int
        get() = PAGINATION_LIMIT

    companion object {
        private const val PAGINATION_LIMIT = 15
    }
}
