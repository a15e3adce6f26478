package nbs.nucleo.android_tribun_player.utils

import android.content.Context
import mobile.android.tribun.core.utils.ApiException
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Utility class for network-related configurations and error handling.
 */
object NetworkUtils {

    /**
     * Adds an HTTP logging interceptor (with logging disabled) to the OkHttp client builder.
     *
     * @param appContext The application context; currently unused.
     */
    fun OkHttpClient.Builder.addLoggingAndChucker(appContext: Context): OkHttpClient.Builder {
        val loggingInterceptor = HttpLoggingInterceptor()
        // NONE means this interceptor logs nothing, so adding it leaves requests and responses
        // unlogged.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        addInterceptor(loggingInterceptor)
        return this
    }

    /**
     * Maps network-related exceptions to custom API exceptions with descriptive messages.
     *
     * @param exception The original exception.
     * @return A mapped `ApiException`.
     */
    fun mapErrorExceptions(exception: Exception): ApiException {
        // SocketTimeoutException and UnknownHostException are subclasses of IOException, so they
        // must stay above the IOException branch. Otherwise they would get the generic connection
        // message.
        return when (exception) {
            is HttpException -> ApiException(exception.message ?: "HTTP Error")
            is SocketTimeoutException -> ApiException("Connection timed out. Please try again later.")
            is UnknownHostException -> ApiException("Unable to resolve host. Check your internet connection.")
            is IOException -> ApiException("Unable to connect. Check your internet connection.")
            else -> ApiException(exception.message ?: "An unexpected error occurred")
        }
    }
}
