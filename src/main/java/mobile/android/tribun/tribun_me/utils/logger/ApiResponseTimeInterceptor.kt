/*
 * OkHttp interceptor that notes the start time before proceeding down the chain, then hands that
 * start time and the request to the performance logger.
 */
package mobile.android.tribun.tribun_me.utils.logger

import okhttp3.Interceptor
import okhttp3.Response

class ApiResponseTimeInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val startTime = System.currentTimeMillis()
    return try {
      chain.proceed(request).also {
        ApiPerformanceLogger.logApiCallDuration(startTime, request)
      }
    } catch (e: Exception) {
      // Failed calls are timed too, then rethrown unchanged to the caller.
      ApiPerformanceLogger.logApiCallDuration(startTime, request)
      throw e
    }
  }
}
