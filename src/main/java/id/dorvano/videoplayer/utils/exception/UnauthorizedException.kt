/*
 * Exception with the fixed message "Unauthorized" and no other state.
 */
package id.dorvano.videoplayer.utils.exception

class UnauthorizedException : Exception("Unauthorized") {
}
