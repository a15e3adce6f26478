/*
 * Serializable API error body that can be thrown as an exception; map builds a domain ApiError
 * that keeps code and takes the caller's flag and message.
 */
package id.dorvano.videoplayer.data.exception

import id.dorvano.videoplayer.domain.exception.ApiError
import kotlinx.serialization.Serializable

@Serializable
data class TribunApiException(val success: Boolean, val code: String, override val message: String, val data: DebugData) :
    Exception() {
    fun map(isError: Boolean, message: String) = ApiError(code, isError, message, "")
}
