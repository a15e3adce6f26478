package id.dorvano.videoplayer.data.base

import kotlinx.serialization.Serializable

/**
 * data has no default, so JSON lacking it fails to decode. Missing success, code or message fall
 * back to their defaults.
 */
@Serializable
/**
 * Data class that represents base response upon API call
 *
 * @property success is boolean state for operation, default false
 * @property code output status code from backend, default empty
 * @property message output message for operation, default empty
 * @property data any data type or data class from calling API
 *
 */
data class BaseResponse<T>(
    val success: Boolean? = false,
    val code: String? = "",
    val message: String? = "",
    val data: T
)
