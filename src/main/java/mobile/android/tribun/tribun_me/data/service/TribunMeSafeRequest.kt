package mobile.android.tribun.tribun_me.data.service

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import mobile.android.tribun.tribun_me.data.response.BaseResponse
import mobile.android.tribun.tribun_me.data.response.EmptyResponse

import retrofit2.HttpException
import retrofit2.Response

/**
 * Wraps Retrofit calls so every failure, network or API-level, reaches callers as ApiException;
 * cancellation is rethrown as it is.
 */
abstract class TribunMeSafeRequest {
    /**
     * Returns response.data only when the status is 2xx and success is true. Because let is
     * inline, the return inside it leaves apiRequest itself. A null body skips the let block and
     * reaches the final throw.
     */
    suspend fun <T : Any> apiRequest(call: suspend () -> Response<BaseResponse<T>>): T {
        val baseResponse = try {
            call.invoke()
        } catch (e: Exception) {
            // Failures that happen before any response exists, such as network IOExceptions, are
            // mapped here.
            throw mapErrorExceptions(e)
        }

        try {
            // For a non-2xx status the error body becomes a DorvanoException; for example, a 404
            // with a blank body gives "DorvaNo Error Code: 404 Unknown error".
            if (!baseResponse.isSuccessful) {
                throw baseResponse.toDorvanoException()
            }
            baseResponse.body()?.let { response ->
                when(response.success) {
                    true -> return response.data ?: throw DorvanoException("Response data is null")
                    else -> throw DorvanoException(
                        "API Error: ${response.code ?: "Unknown code"} - ${response.message ?: "Unknown message"}"
                    )
                }
            }
            // Reached only when body() is null, since every branch inside let returns or throws.
            throw DorvanoException("API Error: Unknown code - Unknown message")
        } catch (e: Exception) {
            // Anything of type Exception thrown in this block, whether from reading the body or
            // built above, leaves as the ApiException that mapErrorExceptions returns.
            throw mapErrorExceptions(e)
        }
    }

    /**
     * Makes the same checks as apiRequest but ignores the payload. The result is only ever true,
     * because every failing path throws.
     */
    suspend fun apiRequestNoData(call: suspend () -> Response<BaseResponse<EmptyResponse>>): Boolean {
        val baseResponse = try {
            call.invoke()
        } catch (e: Exception) {
            throw mapErrorExceptions(e)
        }

        try {
            if (!baseResponse.isSuccessful) {
                throw baseResponse.toDorvanoException()
            }
            baseResponse.body()?.let { response ->
                when(response.success) {
                    true -> return true
                    else -> throw DorvanoException(
                        "API Error: ${response.code ?: "Unknown code"} - ${response.message ?: "Unknown message"}"
                    )
                }
            }
            throw DorvanoException("API Error: Unknown code - Unknown message")
        } catch (e: Exception) {
            throw mapErrorExceptions(e)
        }
    }

    private fun Response<*>.toDorvanoException(): DorvanoException {
        // string() consumes the error stream, so it is read once here. A blank body becomes null,
        // so the message falls back to "Unknown error".
        val errText = this.errorBody()?.string()?.ifBlank { null }
        return DorvanoException(
            message = "DorvaNo Error Code: ${this.code()} ${errText ?: "Unknown error"}",
            errorBody = errText
        )
    }

    private fun mapErrorExceptions(exception: Exception): ApiException {
        // Rethrown before mapping so that coroutine cancellation keeps propagating instead of
        // being wrapped.
        if (exception is CancellationException) throw exception
        // Order matters: SocketTimeoutException and UnknownHostException both extend IOException,
        // so they must be tested before the generic IOException case.
        return when (exception) {
            is HttpException -> ApiException(exception.message ?: "HTTP Error", exception)
            is SocketTimeoutException -> ApiException("Connection timed out. Please try again later.", exception)
            is UnknownHostException -> ApiException("Unable to resolve host. Check your internet connection.", exception)
            is IOException -> ApiException("Unable to connect. Check your internet connection.", exception)
            else -> ApiException(
                exception.message ?: "An unexpected error occurred",
                exception
            )
        }
    }
}
