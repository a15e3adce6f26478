/*
 * Error codes kept as strings: three negative socket codes plus two named codes for connection
 * failures.
 */
package id.dorvano.videoplayer.utils.constant

object GeneralErrorCode {
    const val ERROR_SOCKET_CANCELLED = "-999"
    const val ERROR_SOCKET_REQUEST_TIMEOUT = "-1001"
    const val ERROR_SOCKET_OFFLINE_CONNECTION = "-1009"

    const val ERROR_NO_CONNECTION = "ERR_CONNECTION"
    const val ERROR_UNABLE_TO_REACH_SERVICE = "ERR9999"
}
