/*
 * Loads the profile through UserMeService, with the call wrapped in SafeApiRequest's apiRequest.
 */
package nbs.nucleo.android_tribun_player.data.userme

import mobile.android.tribun.core.utils.ApiException
import mobile.android.tribun.services.SafeApiRequest
import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse
import nbs.nucleo.android_tribun_player.services.UserMeService

class UserMeRepositoryImpl(
    private val service: UserMeService
) : SafeApiRequest(), UserMeRepository {
    @Throws(ApiException::class)
    override suspend fun getUserMe(): UserProfileResponse {
        // A response whose data is null is turned into an ApiException, so this method never
        // returns null.
        return apiRequest { service.getUserMe() }.data ?: throw ApiException("Data is null")
    }

}
