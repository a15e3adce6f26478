/*
 * Wraps the two Jixie API calls so that each runs inside its own Firebase Performance trace, named
 * by one of the companion constants. The request itself is passed as a block to the inherited
 * apiRequest. The trace is started before that call and stopped afterwards.
 */
package mobile.android.tribun.repositories

import android.app.Application
import com.google.firebase.perf.metrics.Trace
import javax.inject.Inject
import mobile.android.tribun.services.SafeApiRequest
import mobile.android.tribun.services.jixie.JixieApi
import mobile.android.tribun.services.jixie.JixieResponse
import mobile.android.tribun.utils.Util

class JixieRepositoryImpl @Inject constructor(
    private val appContent: Application,
    private val jixieApi: JixieApi
) : SafeApiRequest(), JixieRepository {

    companion object {
        const val TASK_JIXIE_NEW_ID = "task_jixie_new_id"
        const val TASK_JIXIE_USER_SYNC = "task_jixie_user_sync"
    }

    override suspend fun jixieNewId(): JixieResponse {
        val trace = Trace.create(TASK_JIXIE_NEW_ID)
        trace.start()
        // The finally block stops the trace even when apiRequest throws or the coroutine is
        // cancelled.
        try {
            return apiRequest { jixieApi.jixieNewId() }
        } finally {
            trace.stop()
        }
    }

    override suspend fun jixieUserSync(jixieId: String, emailSha: String): JixieResponse {
        val trace = Trace.create(TASK_JIXIE_USER_SYNC)
        trace.start()
        try {
            return apiRequest {
                val deviceId = Util.getDeviceId(appContent)
                val idList = StringBuilder()
                // With jixieId "abc" and device id "d1", the list starts as "abc:jx,d1:device".
                // Each id is tagged with its type after a colon.
                idList.append("$jixieId:jx,$deviceId:device")
                // emailSha is a non-null String, so this only checks for emptiness. An empty hash
                // is left out rather than sent as ":emailSha".
                if (!emailSha.isNullOrEmpty()) {
                    idList.append(",$emailSha:emailSha")
                }
                jixieApi.jixieUserSync(idList.toString())
            }
        } finally {
            trace.stop()
        }
    }

}
