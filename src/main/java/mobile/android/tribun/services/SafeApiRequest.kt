/*
 * Wraps Retrofit call lambdas so callers get either the decoded body or an exception. Each helper
 * runs its call and returns the body on a 2xx status. A null body or an error status becomes an
 * exception. Coroutine cancellation is rethrown unchanged, and every other exception goes through
 * NetworkUtils.mapErrorExceptions. apiRequestWithHeaders also returns the response headers.
 * safeApiCall runs on Dispatchers.IO and takes its error message from a JSON error body parsed
 * into BaseResponse.
 */
package mobile.android.tribun.services

import com.google.gson.Gson
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobile.android.tribun.data.ApiResponseWithHeaders
import mobile.android.tribun.data.BaseResponse
import mobile.android.tribun.shared.common.utils.NetworkUtils
import okhttp3.ResponseBody
import retrofit2.Response

abstract class SafeApiRequest {

    /**
     * Calls success with the body just before returning it, and only on a 2xx with a non-null
     * body. Any exception but cancellation, including the DorvanoException thrown here, is passed
     * through NetworkUtils.mapErrorExceptions.
     */
    suspend fun <T> apiRequest(success: ((data: T) -> Unit)? = null, call: suspend () -> Response<T>): T {
        try {
            val response = call.invoke()
            if (response.isSuccessful) {
                val body = response.body() ?: throw DorvanoException("Response body is null")
                if (success != null) {
                    success(body)
                }
                return body
            } else {
                // The error body is read once as text. For example, a 404 with body "not found"
                // throws "DorvaNo Error Code: 404 not found".
                val errorBody = response.errorBody()?.string() ?: "Unknown error"
                throw DorvanoException("DorvaNo Error Code: ${response.code()} $errorBody")
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw NetworkUtils.mapErrorExceptions(e)
        }
    }

    suspend fun <T> apiRequestWithHeaders(call: suspend () -> Response<T>): ApiResponseWithHeaders<T> {
        try {
            val response = call.invoke()
            if (response.isSuccessful) {
                val body = response.body() ?: throw DorvanoException("Response body is null")
                val headers = response.headers()
                return ApiResponseWithHeaders(body, headers)
            } else {
                val errorBody = response.errorBody()?.string() ?: "Unknown error"
                throw DorvanoException("DorvaNo Error Code: ${response.code()} $errorBody")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw NetworkUtils.mapErrorExceptions(e)
        }
    }

    suspend fun <T : Any> safeApiCall(
        apiToBeCalled: suspend () -> Response<T>
    ): T {
        // The whole call, including reading the error body, runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                val response = apiToBeCalled()
                if (response.isSuccessful) {
                    return@withContext response.body() ?: throw ApiException("Response body is null")
                } else {
                    val error = convertErrorBody(response.errorBody())
                    // The fallback message is used when the error body cannot be parsed or has no
                    // message.
                    throw ApiException(error?.message ?: "Unknown API Error")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                throw NetworkUtils.mapErrorExceptions(e)
            }
        }
    }

    /**
     * Gson returns null for a null string, and any parse failure also yields null, so callers only
     * need to handle null.
     */
    private fun convertErrorBody(errorBody: ResponseBody?): BaseResponse? {
        return try {
            Gson().fromJson(errorBody?.string(), BaseResponse::class.java)
        } catch (exception: Exception) {
            null
        }
    }

}
