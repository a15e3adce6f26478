/*
 * Carries an API failure's HTTP code, error flag, message and error code as a throwable.
 */
package id.dorvano.videoplayer.domain.exception

data class ApiError(
    val httpCode: String,
    val isError: Boolean,
    val errorMessage: String,
    val errorCode: String
) : Exception()
