/*
 * Wraps suspend Retrofit calls that return a BaseResponse envelope and turns each outcome into
 * either a value or an ApiException. Both request helpers invoke the call and accept only an HTTP
 * 2xx response whose body has success == true. Otherwise they raise an internal DorvanoException
 * carrying the body code and message, or the HTTP status and error body. That exception, like any
 * network or Retrofit error, is caught by the broad handler and converted by mapErrorExceptions,
 * while coroutine cancellation is rethrown untouched so cancelling the calling scope still stops
 * the request.
 */
package mobile.android.tribun.subscription.data

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Every failure other than cancellation leaves these helpers as ApiException, never as DorvanoException or a raw network
 * exception.
 */
abstract class SubscriptionSafeRequest {

    @Throws(ApiException::class)
    suspend fun <T: Any> apiRequest(call: suspend  () -> Response<BaseResponse<T>>) : T {
        try {
            val response = call.invoke()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null && body.success == true) {
                    // A successful envelope whose data is null still counts as a failure, so
                    // callers always receive a non-null T.
                    return body.data ?: throw DorvanoException("Response data is null")
                } else {
                    val errorMsg = body?.code ?: "Unknown code"
                    val message = body?.message ?: "Unknown message"
                    throw DorvanoException(StringBuilder("API Error: $errorMsg - $message").toString())
                }
            } else {
                val errorMsg = response.errorBody()?.string() ?: "Unknown error"
                throw DorvanoException(StringBuilder("DorvaNo Error Code: ${response.code()} $errorMsg").toString())
            }
        } catch (e: CancellationException) {
            // This catch must come before the generic one, or a cancelled coroutine would surface
            // as an ApiException instead of cancelling.
            throw e
        } catch (e: Exception) {
            // DorvanoException thrown above also lands here and falls to the else branch, which
            // keeps its message.
            throw mapErrorExceptions(e)
        }
    }

    /**
     * The result is never false: a success returns true and every other path throws.
     */
    @Throws(ApiException::class)
    suspend fun apiRequestNoData(call: suspend () -> Response<BaseResponse<EmptyResponse>>): Boolean {
        try {
            val response = call.invoke()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null && body.success == true) {
                    return true
                } else {
                    // A 2xx status with success != true is still reported as an error
                    val errorMsg = body?.code ?: "Unknown code"
                    val message = body?.message ?: "Unknown message"
                    throw DorvanoException("API Error: $errorMsg - $message")
                }
            } else {
                val errorMsg = response.errorBody()?.string() ?: "Unknown error"
                throw DorvanoException("DorvaNo Error Code: ${response.code()} $errorMsg")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw mapErrorExceptions(e)
        }
    }

    /**
     * SocketTimeoutException and UnknownHostException are both IOExceptions, so their branches
     * must stay above the IOException branch or they would get the generic connection message.
     */
    private fun mapErrorExceptions(exception: Exception) : ApiException {
        return when (exception) {
            is HttpException -> ApiException(exception.message ?: "HTTP Error", exception)
            is SocketTimeoutException -> ApiException("Connection timed out. Please try again later.",
                exception)
            is UnknownHostException -> ApiException("Unable to resolve host. Check your internet connection.",
                exception)
            is IOException -> ApiException("Unable to connect. Check your internet connection.",
                exception)
            else -> ApiException(exception.message ?: "An unexpected error occurred", exception)
        }
    }
}
