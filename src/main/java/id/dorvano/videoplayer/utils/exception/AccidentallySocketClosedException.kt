/*
 * Carries an optional underlying throwable as a data-class property, so equality compares it.
 */
package id.dorvano.videoplayer.utils.exception

data class AccidentallySocketClosedException(
    val throwable: Throwable?
) : Exception()
