/*
 * Declares the suspend profile operations: the current user's own profile, one user's activity and
 * profile by xid, and that user's followers and following pages. Activity pages by cursor, while
 * the two relation lists page by skip and limit offsets.
 */
package mobile.android.tribun.tribun_me.data.repository.profile

import mobile.android.tribun.tribun_me.data.response.profile.UserActivityResponse
import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse
import mobile.android.tribun.tribun_me.data.response.profile.UserRelationResponse
import mobile.android.tribun.tribun_me.data.response.profile.UserTribunMeProfileResponse
import mobile.android.tribun.tribun_me.data.service.ApiException

interface ProfileRepository {

    @Throws(ApiException::class)
    suspend fun getUserProfile(): UserProfileResponse

    /**
     * The parameter order differs from the feed calls, with sortBy before limit, so positional
     * callers must follow this order. Named arguments avoid the mismatch.
     */
    @Throws(ApiException::class)
    suspend fun getProfileActivity(
        xid: String,
        filterCursorId: String? = null,
        sortBy: String = "latest",
        limit: Int? = null
    ): UserActivityResponse

    @Throws(ApiException::class)
    suspend fun getProfileActivityLoadMore(
        xid: String,
        filterCursorId: String? = null,
        sortBy: String = "latest",
        limit: Int? = null
    ): UserActivityResponse

    @Throws(ApiException::class)
    suspend fun getUserTribunMe(xid: String): UserTribunMeProfileResponse

    @Throws(ApiException::class)
    suspend fun followers(
        xid: String,
        skip: Int,
        limit: Int
    ): UserRelationResponse

    @Throws(ApiException::class)
    suspend fun following(
        xid: String,
        skip: Int,
        limit: Int
    ): UserRelationResponse
}
