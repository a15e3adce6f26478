/*
 * Abstracts sending a tracker payload for an account, yielding the decoded OvalResponse rather
 * than the raw HTTP response.
 */
package mobile.android.tribun.data.ovaltracker.repository

import mobile.android.tribun.data.ovaltracker.model.OvalResponse
import mobile.android.tribun.data.ovaltracker.model.OvalTrackerPayload

interface OvalTrackerRepository {
    suspend fun trackOval(
        accountId : String,
        request: OvalTrackerPayload
    ): OvalResponse
}
