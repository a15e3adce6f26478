/*
 * Fetches a user's profile, TribunMe profile, activity feed and follower and following lists from
 * TribunMeService, each through the inherited apiRequest wrapper. Every method times its call with
 * its own Firebase Performance custom trace. The trace is started before the request and stopped
 * in a finally block, so the timing ends whether the call returns or throws. No state is kept
 * between calls, so methods may be called in any order.
 */
package mobile.android.tribun.tribun_me.data.repository.profile

import com.google.firebase.perf.metrics.Trace
import javax.inject.Inject
import mobile.android.tribun.tribun_me.data.response.profile.UserActivityResponse
import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse
import mobile.android.tribun.tribun_me.data.response.profile.UserRelationResponse
import mobile.android.tribun.tribun_me.data.response.profile.UserTribunMeProfileResponse
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.data.service.TribunMeSafeRequest
import mobile.android.tribun.tribun_me.data.service.TribunMeService

class ProfileRepositoryImpl @Inject constructor(
    private val service: TribunMeService
) : TribunMeSafeRequest(), ProfileRepository {

    @Throws(ApiException::class)
    override suspend fun getUserProfile(): UserProfileResponse {
        val trace = Trace.create("USER_PROFILE")
        trace.start()
        // The try value is what the method returns; finally only stops the trace and leaves the
        // result or the ApiException untouched.
        return try {
            apiRequest { service.getUserProfile() }
        } finally {
            trace.stop()
        }
    }

    @Throws(ApiException::class)
    override suspend fun getUserTribunMe(xid: String): UserTribunMeProfileResponse {
        val trace = Trace.create("USER_TRIBUN_ME")
        trace.start()
        return try {
            apiRequest { service.getUserProfileTribunMe(xid) }
        } finally {
            trace.stop()
        }
    }

    @Throws(ApiException::class)
    override suspend fun  getProfileActivity(
        xid: String,
        filterCursorId: String?,
        sortBy: String,
        limit: Int?
    ): UserActivityResponse {
        val trace = Trace.create("PROFILE_ACTIVITY")
        trace.start()
        return try {
            // filterCursorId and limit may be null and are passed to the service unchanged.
            apiRequest { service.getUserActivities(xid,filterCursorId,sortBy,limit)  }
        } finally {
            trace.stop()
        }
    }

    @Throws(ApiException::class)
    override suspend fun  getProfileActivityLoadMore(
        xid: String,
        filterCursorId: String?,
        sortBy: String,
        limit: Int?
    ): UserActivityResponse {
        // Calls the same endpoint with the same arguments as getProfileActivity. Only the trace
        // name differs, so first loads and load-more requests are timed separately.
        val trace = Trace.create("PROFILE_ACTIVITY_LOAD_MORE")
        trace.start()
        return try {
            apiRequest { service.getUserActivities(xid,filterCursorId,sortBy,limit)  }
        } finally {
            trace.stop()
        }
    }

    @Throws(ApiException::class)
    override suspend fun followers(xid: String, skip: Int, limit: Int): UserRelationResponse {
        val trace = Trace.create("USER_RELATION_FOLLOWING_FOLLOWERS")
        trace.start()
        return try {
            // skip and limit are passed to the service as given, with no range checks here.
            apiRequest { service.followers(xid,skip,limit) }
        } finally {
            trace.stop()
        }
    }
    @Throws(ApiException::class)
    override suspend fun following(xid: String, skip: Int, limit: Int): UserRelationResponse {
        // Uses the same trace name as followers, so timings for both lists are recorded under one
        // trace.
        val trace = Trace.create("USER_RELATION_FOLLOWING_FOLLOWERS")
        trace.start()
        return try {
            apiRequest { service.following(xid,skip,limit) }
        } finally {
            trace.stop()
        }
    }
}
