/*
 * Wraps Retrofit calls and the exceptions they raise into Resource.Success or Resource.Error, so
 * callers get a result value instead of a thrown error. The three response-based safeApiCall
 * variants invoke the call and check the HTTP status, then unwrap the body. Each has a different
 * envelope: a data wrapper, a raw body kept with its headers, or a status/data/metaData envelope.
 * The block-based safeApiCall instead lets Retrofit throw on non-2xx and reads the server's error
 * JSON from the HttpException. Every variant rethrows CancellationException and maps network and
 * parsing failures to fixed user-facing messages.
 */
package mobile.android.tribun.shared.common.utils

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.data.ApiResponseWithHeaders
import mobile.android.tribun.services.ApiException
import mobile.android.tribun.shared.common.ApiErrorResponse
import mobile.android.tribun.shared.common.Resource

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.HttpException
import retrofit2.Response

object NetworkUtils {

    /**
     * Adds an HttpLoggingInterceptor set to Level.NONE, so the interceptor is registered but logs
     * no request or response data; returns the same builder for chaining.
     */
    fun OkHttpClient.Builder.addLoggingAndChucker(appContext: Context): OkHttpClient.Builder {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
        addInterceptor(loggingInterceptor)
        return this
    }

    /**
     * Turns an exception into an ApiException message; the result is returned, not thrown.
     */
    fun mapErrorExceptions(exception: Exception): ApiException {
        // SocketTimeoutException and UnknownHostException are subclasses of IOException, so they
        // must be checked before the IOException branch or they would get its generic message.
        return when (exception) {
            is HttpException -> ApiException(
                message = exception.message ?: "HTTP Error"
            )

            is SocketTimeoutException -> ApiException(
                message = "Connection timed out. Please try again later."
            )

            is UnknownHostException -> ApiException(
                message = "Unable to resolve host. Check your internet connection."
            )

            is IOException -> ApiException(
                message = "Unable to connect. Check your internet connection."
            )

            else -> ApiException(
                message = exception.message ?: "An unexpected error occurred"
            )
        }
    }

    /**
     * Expects a data wrapper body; a successful response yields Success(wrapper.data).
     */
    suspend inline fun <reified T> safeApiCall(
        crossinline call: suspend () -> Response<ApiResponse<T>>,
        noinline onNullData: (() -> T)? = null
    ): Resource<T> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                val wrapper = response.body()
                if (wrapper != null) {
                    val data = wrapper.data
                    // A null data field is not cast to T: if onNullData is given its value becomes
                    // the Success, otherwise the wrapper's own message or "Data is null" becomes
                    // the error.
                    if (data != null) {
                        Resource.Success(data)
                    } else {
                        // Tidak memaksa cast; beri callback untuk nilai default.
                        onNullData?.let { Resource.Success(it()) }
                            ?: Resource.Error(message = wrapper.message ?: "Data is null")
                    }
                } else {
                    Resource.Error(message = "Response body is null")
                }
            } else {
                // The raw error body is the message when it is non-blank; for example, a 404 with
                // an empty body gives message "HTTP 404" and code 404. Reading
                // errorBody().string() can throw IOException, which lands in the network catch
                // below.
                val msg = response.errorBody()?.string().orEmpty().takeIf { it.isNotBlank() }
                    ?: "HTTP ${response.code()}"
                Resource.Error(message = msg, code = response.code())
            }
        } catch (e: CancellationException) {
            // The catch-all Exception branch would otherwise swallow coroutine cancellation and
            // turn it into an Error. The order of the catches below follows the same subclass rule
            // as mapErrorExceptions, with JsonSyntaxException caught before the generic Exception.
            throw e
        } catch (e: SocketTimeoutException) {
            Resource.Error("Permintaan timeout. Coba lagi.", cause = e)
        } catch (e: HttpException) {
            Resource.Error("HTTP Error", cause = e)
        } catch (e: UnknownHostException) {
            Resource.Error("Tidak ada koneksi internet.", cause = e)
        } catch (e: IOException) {
            Resource.Error("Gangguan jaringan. Coba beberapa saat lagi.", cause = e)
        } catch (e: JsonSyntaxException) {
            Resource.Error("Format data tidak valid.", cause = e)
        } catch (e: Exception) {
            Resource.Error(e.message ?: "Oops, Ada Yang Salah", cause = e)
        }
    }

    /**
     * Returns the body together with the response headers, for callers that need header values
     * alongside the payload.
     */
    suspend inline fun <reified T> safeApiCallWithHeaders(
        crossinline call: suspend () -> Response<T>,
        noinline onNullBody: (() -> T)? = null
    ): Resource<ApiResponseWithHeaders<T>> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                // onNullBody is used only when a successful response has no body, such as an empty
                // 2xx reply; if both are null the result is an Error.
                val body = response.body() ?: onNullBody?.invoke()
                if (body != null) {
                    Resource.Success(
                        data = ApiResponseWithHeaders(
                            body = body,
                            headers = response.headers()
                        )
                    )
                } else {
                    Resource.Error(message = "Response body is null")
                }
            } else {
                val msg = response.errorBody()?.string()
                    .orEmpty().ifBlank { null } ?: "HTTP ${response.code()}"
                Resource.Error(message = msg, code = response.code())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: java.net.SocketTimeoutException) {
            Resource.Error("Permintaan timeout. Coba lagi.", cause = e)
        } catch (e: retrofit2.HttpException) {
            Resource.Error("HTTP Error", cause = e)
        } catch (e: java.net.UnknownHostException) {
            Resource.Error("Tidak ada koneksi internet.", cause = e)
        } catch (e: java.io.IOException) {
            Resource.Error("Gangguan jaringan. Coba beberapa saat lagi.", cause = e)
        } catch (e: com.google.gson.JsonSyntaxException) {
            Resource.Error("Format data tidak valid.", cause = e)
        } catch (e: Exception) {
            Resource.Error(e.message ?: "Oops, Ada Yang Salah", cause = e)
        }
    }

    /**
     * Uses the status/data/metaData envelope; map combines data and the optional metaData into the
     * caller's result type R.
     */
    suspend inline fun <reified T, reified M, R> safeApiCall(
        call: suspend () -> Response<mobile.android.tribun.shared.common.ApiResponse<T, M>>,
        map: (T, M?) -> R
    ): Resource<R> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // A 2xx response is a failure when status is false or null; only status ==
                    // true reaches map.
                    if (body.status == true) {
                        Resource.Success(map(body.data as T, body.metaData))
                    } else {
                        val msg = body.message ?: "Unknown error"
                        // The envelope's code is a string; "422" becomes 422, while a non-numeric
                        // value like "E1" becomes a null code.
                        val code = body.code?.toIntOrNull()
                        Resource.Error(message = msg, code = code)
                    }
                } else {
                    Resource.Error(message = "Response body is null")
                }
            } else {
                // Falls back to response.message(), the HTTP reason phrase, when the error body is
                // null or blank.
                val errMsg = response.errorBody()?.string().takeIf { !it.isNullOrBlank() }
                    ?: response.message()
                Resource.Error(message = errMsg, code = response.code())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: SocketTimeoutException) {
            Resource.Error("Permintaan timeout. Coba lagi.", cause = e)
        } catch (e: HttpException) {
            // Keeps the HTTP status from the exception so callers can branch on it.
            Resource.Error("HTTP Error", code = e.code(), cause = e)
        } catch (e: UnknownHostException) {
            Resource.Error("Tidak ada koneksi internet.", cause = e)
        } catch (e: IOException) {
            Resource.Error("Gangguan jaringan. Coba beberapa saat lagi.", cause = e)
        } catch (e: JsonSyntaxException) {
            Resource.Error("Format data tidak valid.", cause = e)
        } catch (e: Exception) {
            Resource.Error(message = e.message ?: "Oops, ada yang salah", cause = e)
        }
    }

    /**
     * Runs block on the given dispatcher, IO by default; block returns the value directly, so
     * Retrofit signals non-2xx responses by throwing HttpException.
     */
    suspend fun <T> safeApiCall(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        block: suspend () -> T
    ): Resource<T> = withContext(dispatcher) {
        try {
            Resource.Success(block())
        } catch (e: HttpException) {
            // Retrofit HTTP error (4xx/5xx). Baca body error untuk dapatkan pesan dari server.
            val errorBody = e.response()?.errorBody()?.string()
            // A body that is not valid ApiErrorResponse JSON gives null here instead of escaping,
            // so the HttpException still produces an Error.
            val parsed = try {
                if (errorBody.isNullOrBlank()) null
                else Gson().fromJson(errorBody, ApiErrorResponse::class.java)
            } catch (_: Exception) { null }

            // The message comes from the server's detail when present, then the exception's own
            // message; errorId and errorCode are null when the body could not be parsed.
            Resource.Error(
                message = parsed?.detail ?: e.message() ?: "Something went wrong",
                code = e.code(),
                cause = e,
                errorId = parsed?.id,
                errorCode = parsed?.errorCode
            )
        } catch (e: CancellationException) {
            throw e // penting untuk coroutine
        } catch (e: SocketTimeoutException) {
            Resource.Error(message = "Permintaan timeout. Coba lagi.", cause = e)
        } catch (e: UnknownHostException) {
            Resource.Error(message = "Tidak ada koneksi internet.", cause = e)
        } catch (e: IOException) {
            Resource.Error(message = "Gangguan jaringan. Coba beberapa saat lagi.", cause = e)
        } catch (e: JsonSyntaxException) {
            Resource.Error(message = "Format data tidak valid.", cause = e)
        } catch (e: Exception) {
            Resource.Error(message = e.message ?: "Oops, ada yang salah", cause = e)
        }
    }


}
