/*
 * Measures the wall-clock time since a given start and reports slow HTTP calls to Crashlytics as
 * non-fatal exceptions. The exception message names the request's method, its URL and the
 * duration, so slow endpoints can be told apart in reports.
 */
package mobile.android.tribun.tribun_me.utils.logger

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Request

object ApiPerformanceLogger {

  fun logApiCallDuration(
    startTimeMillis: Long,
    request: Request,
    thresholdMillis: Long = 1000L
  ) {
    val responseTime = System.currentTimeMillis() - startTimeMillis

    val e = LongResponseTimeException(request.method, request.url.toString(), responseTime)
    // The comparison is strict, so a call of exactly 1000 ms under the default threshold is not
    // recorded.
    if (responseTime > thresholdMillis) {
      FirebaseCrashlytics.getInstance().recordException(e)
    }
  }

  class LongResponseTimeException(
    val httpMethod: String,
    val endpoint: String,
    val durationInMillis: Long
  ) : Exception(
    """
      Request to endpoint ${endpoint}
      with http method ${httpMethod.uppercase()}
      took ${durationInMillis} millis to response
      """.trimIndent().replace("\n", " ")
  )
}
