package mobile.android.tribun.tribun_me.screen.profile

import kotlinx.coroutines.flow.update
import mobile.android.tribun.tribun_me.data.response.profile.UserTribunMeProfileResponse
import mobile.android.tribun.tribun_me.utils.orFalse

internal class ProfileViewModelToggleFollowUserByProfile(
    private val model: ProfileViewModel,
    private val user: UserTribunMeProfileResponse,
) {
    suspend fun toggle() {
        val id = user.xid
        // Read before the request so the notification reports the state before the toggle.
        val wasFollowing = user.isFollowing.orFalse()
        val displayName = user.displayFullName
        model._isFollowByProfileUpdating.update { true }
        try {
            val success = model.feedsRepository.followUnFollow(id)
            if (success) {
                model.updateUserFollowingStatus()
                model.updatedFeedsOwnerFollowingStatus(id)
            }
            // Called on both outcomes; the success flag decides the message.
            model.triggerUnfollowNotification(
                wasFollowing = wasFollowing,
                isSuccess = success,
                displayName = displayName
            )
        } catch (e: Exception) {
            model.triggerUnfollowNotification(
                wasFollowing = wasFollowing,
                isSuccess = false,
                displayName = displayName
            )
        } finally {
            // Runs on every path so the updating flag never stays true.
            model._isFollowByProfileUpdating.update { false }
        }
    }
}
