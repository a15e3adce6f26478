@file:JvmName("VideoPagingSourceKt")

package mobile.android.tribun.model.remote

import mobile.android.tribun.services.ApiException
import mobile.android.tribun.services.DorvanoException
import mobile.android.tribun.shared.common.utils.NetworkUtils
import retrofit2.Response

/**
 * Suspend function to handle API calls with error mapping.
 *
 * @param call The suspend function that calls the API and returns a Retrofit Response.
 * @return The body of the response if successful.
 * @throws ApiException The error mapped by NetworkUtils if the call fails, the response indicates an error
 * or its body is null.
 */
@Throws(ApiException::class)
suspend fun <T> apiRequest(call: suspend () -> Response<T>): T {
    val response = try {
        // Exceptions thrown by the call itself are mapped before any response exists.
        call()
    } catch (e: Exception) {
        throw NetworkUtils.mapErrorExceptions(e)
    }

    // The null-body and error-code exceptions below are caught here as well, so callers get mapped
    // exceptions.
    return try {
        if (response.isSuccessful) {
            response.body() ?: throw DorvanoException("Response body is null")
        } else {
            // The error body can be read once. If it is missing, a fixed text is used instead.
            val errorBody = response.errorBody()?.string() ?: "Unknown error"
            throw DorvanoException("DorvaNo Error Code: ${response.code()} $errorBody")
        }
    } catch (e: Exception) {
        throw NetworkUtils.mapErrorExceptions(e)
    }
}
