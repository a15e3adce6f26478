/*
 * Toggles following of a profile's user through the view model's repository, raising the view
 * model's follow-updating flag around the call. On success it refreshes follow status in both the
 * profile and the feeds, and every outcome, including a thrown exception, triggers a notification.
 */
package mobile.android.tribun.tribun_me.screen.profile

import kotlinx.coroutines.flow.update
import mobile.android.tribun.tribun_me.data.response.profile.UserTribunMeProfileResponse
import mobile.android.tribun.tribun_me.utils.orFalse

internal class ProfileViewModelToggleFollowUserByProfile(
    private val model: ProfileViewModel,
    private val user: UserTribunMeProfileResponse,
) {
    suspend fun toggle() {
        val id = user.xid.orEmpty()
        // Read before the request, so the notification reports the state from before the toggle.
        val wasFollowing = user.isFollowing.orFalse()
        val displayName = user.getDisplayFullName()
        model._isFollowByProfileUpdating.update { true }
        try {
            val success = model.feedsRepository.followUnFollow(id)
            if (success) {
                model.updateUserFollowingStatus()
                model.updatedFeedsOwnerFollowingStatus(id)
            }
            model.triggerUnfollowNotification(
                isPreviouslyFollowing = wasFollowing,
                isToggleFollowSuccess = success,
                userToFollowOrUnfollow = displayName
            )
        } catch (e: Exception) {
            model.triggerUnfollowNotification(
                isPreviouslyFollowing = wasFollowing,
                isToggleFollowSuccess = false,
                userToFollowOrUnfollow = displayName
            )
        } finally {
            // Runs on every exit path, so the updating flag is not left raised.
            model._isFollowByProfileUpdating.update { false }
        }
    }
}
