/*
 * Pairs a body of covariant type T with OkHttp Headers.
 */
package mobile.android.tribun.data

import okhttp3.Headers

data class ApiResponseWithHeaders<out T>(
    val body: T,
    val headers: Headers
)
