/*
 * Declares a suspending profile fetch that reports failure by throwing ApiException.
 */
package nbs.nucleo.android_tribun_player.data.userme

import mobile.android.tribun.core.utils.ApiException
import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse

interface UserMeRepository {
    @Throws(ApiException::class)
    suspend fun getUserMe() : UserProfileResponse
}
