/*
 * Timeout exception with a fixed message; it is a separate class from
 * java.net.SocketTimeoutException.
 */
package id.dorvano.videoplayer.utils.exception

class SocketTimeoutException : Exception("Socket has been time out") {
}
