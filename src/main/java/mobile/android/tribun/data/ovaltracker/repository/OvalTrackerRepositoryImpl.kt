/*
 * Implements the repository by posting through OvalTrackerApi inside SafeApiRequest's apiRequest
 * and timing each call with a Firebase Performance trace. The data field of the apiRequest result
 * is returned. Any Exception is printed and turned into OvalResponse(null) instead of being
 * rethrown.
 */
package mobile.android.tribun.data.ovaltracker.repository

import com.google.firebase.perf.metrics.Trace
import javax.inject.Inject
import mobile.android.tribun.data.ovaltracker.model.OvalResponse
import mobile.android.tribun.data.ovaltracker.model.OvalTrackerPayload
import mobile.android.tribun.data.ovaltracker.remote.OvalTrackerApi
import mobile.android.tribun.services.SafeApiRequest

class OvalTrackerRepositoryImpl @Inject constructor(
    private val ovalTrackerApi: OvalTrackerApi
): SafeApiRequest(), OvalTrackerRepository {

    companion object {
        const val TASK_OVAL_TRACKING = "task_oval_tracking"
    }

    override suspend fun trackOval(
        accountId : String,
        request: OvalTrackerPayload
    ): OvalResponse {
        return try {
            val myTrace = Trace.create(TASK_OVAL_TRACKING)
            myTrace.start()
            // The finally block stops the trace even when the request throws, so every started
            // trace is stopped.
            try {
                apiRequest{
                    ovalTrackerApi.ovalTrackerPOST(accountId, request)
                }.data
            } finally {
                myTrace.stop()
            }
        } catch(e:Exception) {
            e.printStackTrace()
            OvalResponse(null)
        }
    }

}
