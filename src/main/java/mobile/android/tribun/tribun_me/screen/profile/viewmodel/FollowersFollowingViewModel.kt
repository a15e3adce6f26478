/*
 * Serves a paged list of users that a profile follows or is followed by, and lets the viewer
 * follow or unfollow any of them. Paging comes from the base pagination class. fetchFromRepository
 * picks the following or followers request by currentTabOption and uses the loaded list size as
 * the offset. The init collector hands each response's items to handleData. toggleFollow marks a
 * user as loading, calls the follow repository, flips that user's flag in the list on success, and
 * emits a notice only for a user who was followed before the call.
 */
package mobile.android.tribun.tribun_me.screen.profile.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mobile.android.tribun.nucleo_security.encryption.EncryptPreference
import mobile.android.tribun.tribun_me.base.BasePaginationViewModel
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference
import mobile.android.tribun.tribun_me.data.repository.feeds.FeedsRepository
import mobile.android.tribun.tribun_me.data.repository.profile.ProfileRepository
import mobile.android.tribun.tribun_me.data.response.profile.UserRelationItem
import mobile.android.tribun.tribun_me.data.response.profile.UserRelationResponse
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.screen.profile.model.FollowersFollowingTabOption

@HiltViewModel
class FollowersFollowingViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val feedsRepository: FeedsRepository,
    private val nbsXTribunPreference: NbsXTribunPreference,
    savedStateHandle: SavedStateHandle
) : BasePaginationViewModel<UserRelationResponse, UserRelationItem>() {

    /**
     * Holds the loaded rows, and its size is the offset for the next page request.
     */
    override val data = MutableStateFlow<List<UserRelationItem>>(emptyList())

    val users = data.asStateFlow()

    override val paginationLimit = PAGINATION_LIMIT

    /**
     * A missing "userProfileXid" argument leaves this as an empty string, which is still sent to
     * the repository.
     */
    private val userProfileXid: String = savedStateHandle["userProfileXid"] ?: ""

    /**
     * This is read on every fetch, so changing it switches the endpoint of the next request, while
     * the offset still comes from the current list size.
     */
    var currentTabOption = FollowersFollowingTabOption.Following

    /**
     * first = display name of the followed/unfollowed user, second = isToggleFollowSuccess
     */
    private val _followUnfollowState = MutableSharedFlow<Pair<String, Boolean>>()
    val followUnfollowState = _followUnfollowState.asSharedFlow()

    /**
     * Maps a user xid to whether a follow request for that user is in flight. Entries are set back
     * to false rather than removed.
     */
    private val _followUnfollowOwnerAndLoadingMap = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val followUnfollowOwnerAndLoadingMap = _followUnfollowOwnerAndLoadingMap.asStateFlow()

    init {
        viewModelScope.launch {
            // A null items list is handled as an empty page.
            fetchFlow.collectLatest { response ->
                handleData(response.items.orEmpty())
            }
        }
    }

    @Throws(ApiException::class)
    override suspend fun fetchFromRepository(): UserRelationResponse {
        return if(currentTabOption == FollowersFollowingTabOption.Following){
            // With 30 rows loaded, this asks for offset 30 with limit 15.
            profileRepository.following(
                userProfileXid,
                data.value.size,
                paginationLimit
            )
        } else {
            profileRepository.followers(
                userProfileXid,
                data.value.size,
                paginationLimit
            )

        }
    }

    fun toggleFollow(userToFollowXid: String){
        // Ignores repeated taps for a user whose request has not finished yet.
        if(followUnfollowOwnerAndLoadingMap.value[userToFollowXid] == true){
            return
        }

        viewModelScope.launch {
            _followUnfollowOwnerAndLoadingMap.update {
                it + (userToFollowXid to true)
            }

            // Read before the request, so the notice reflects the state before the flip. An xid
            // not in the list gives false and an empty name.
            val isPreviouslyFollowing = users.value.firstOrNull { it.xid == userToFollowXid }?.isFollowedByMe ?: false

            val userToFollowOrUnfollow = users.value.firstOrNull { it.xid == userToFollowXid }?.getDisplayFullName() ?: ""

            try{
                val isToggleFollowSuccess =  feedsRepository.followUnFollow(userToFollowXid)

                if(isToggleFollowSuccess){
                    updateOwnerFollowStatus(userToFollowXid)
                }

                triggerUnfollowNotification(isPreviouslyFollowing, isToggleFollowSuccess, userToFollowOrUnfollow)
            } catch (exc: Exception){
                triggerUnfollowNotification(isPreviouslyFollowing, false, userToFollowOrUnfollow)
            } finally {
                // Runs on success and failure alike, so the loading flag is always cleared.
                _followUnfollowOwnerAndLoadingMap.update {
                    it + (userToFollowXid to false)
                }
            }
        }
    }

    /**
     * True calls retry and false calls fetchDataForTheFirstTime, both from the base class.
     */
    fun fetchFigures(needToUpdate: Boolean){
        if(needToUpdate){
            retry()
        } else {
            fetchDataForTheFirstTime()
        }
    }

    private fun updateOwnerFollowStatus(ownerXid: String){
        data.update {
            it.map { item ->
                if(item.xid == ownerXid){
                    // A null flag counts as not followed, so it becomes true.
                    item.copy(isFollowedByMe = (item.isFollowedByMe ?: false).not())
                } else {
                    item
                }
            }
        }
    }

    fun getDecryptUserId(context: Context) = with(EncryptPreference) { getDecryptUserId(context, 
        "ENCRYPTION_KEY_PLACEHOLDER"
    ) } ?: ""

    fun isUserLogin() = nbsXTribunPreference.isLogin

    private suspend fun triggerUnfollowNotification(
        isPreviouslyFollowing: Boolean,
        isToggleFollowSuccess: Boolean,
        userToFollowOrUnfollow: String
    ){
        // Follows of users who were not previously followed emit nothing, whether they succeed or
        // fail.
        if(isPreviouslyFollowing){
            _followUnfollowState.emit(Pair(userToFollowOrUnfollow, isToggleFollowSuccess))
        }
    }

    companion object {
        /**
         * The limit sent with each page request.
         */
        private const val PAGINATION_LIMIT = 15
    }

}
