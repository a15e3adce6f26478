/*
 * Calls the Jixie API through the inherited apiRequest wrapper and times each call with a Firebase
 * Performance trace named by one of the companion constants. Every trace is stopped in a finally
 * block, so it ends even when the request throws. The user-sync call builds a comma-separated ID
 * list from the given IDs and the device ID. Only the tracking call catches exceptions; the other
 * two pass them on to the caller.
 */
package mobile.android.tribun.data.jixie.repository

import android.app.Application
import com.google.firebase.perf.metrics.Trace
import javax.inject.Inject
import mobile.android.tribun.data.jixie.model.request.JixieRequest
import mobile.android.tribun.data.jixie.model.response.JixieResponse
import mobile.android.tribun.data.jixie.remote.JixieApi
import mobile.android.tribun.domain.jixie.repository.JixieRepository
import mobile.android.tribun.services.SafeApiRequest
import mobile.android.tribun.shared.common.utils.DeviceUtils

class JixieRepositoryImpl @Inject constructor(
    private val appContent: Application,
    private val jixieApi: JixieApi
) : SafeApiRequest(), JixieRepository {

    /**
     * These are the trace names, one for each API method.
     */
    companion object{
        const val TASK_JIXIE_NEW_ID = "task_jixie_new_id"
        const val TASK_JIXIE_USER_SYNC = "task_jixie_user_sync"
        const val TASK_JIXIE_TRACKING = "task_jixie_tracking"
    }

    override suspend fun newIdJixie(): JixieResponse {
        val trace = Trace.create(TASK_JIXIE_NEW_ID)
        trace.start()
        try {
            return apiRequest { jixieApi.newIdJixie() }
        } finally {
            trace.stop()
        }
    }

    override suspend fun userSyncJixie(jixieId: String, emailSha: String): JixieResponse {
        val trace = Trace.create(TASK_JIXIE_USER_SYNC)
        trace.start()
        try {
            return apiRequest {
                val deviceId = DeviceUtils.getDeviceId(appContent)
                // Format: "<jixieId>:jx,<deviceId>:device[,<emailSha>:emailSha]"
                val idList = buildString {
                    append("$jixieId:" + "jx," + "$deviceId:" + "device")
                    // An empty emailSha drops the third segment, so "a", device "d" and "" give
                    // "a:jx,d:device".
                    if (!emailSha.isNullOrEmpty()) {
                        append("," + "$emailSha:" + "emailSha")
                    }
                }
                jixieApi.userSyncJixie(idList)
            }
        } finally {
            trace.stop()
        }
    }

    override suspend fun trackJixie(request: JixieRequest): JixieResponse {
        try {
            val trace = Trace.create(TASK_JIXIE_TRACKING)
            trace.start()
            try {
                return apiRequest { jixieApi.trackJixie(request) }
            } finally {
                trace.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return JixieResponse()
        }
    }
}
