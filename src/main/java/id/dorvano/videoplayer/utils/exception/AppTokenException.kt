/*
 * Exception with no message, cause or fields of its own.
 */
package id.dorvano.videoplayer.utils.exception

class AppTokenException : Exception() {
}
