/*
 * Exception that carries a string code while leaving its message unset.
 */
package id.dorvano.videoplayer.utils.exception

class NoConnectionException(val code: String) : Exception() {
}
