/*
 * Shared helpers: an empty-string constant and a runner that swallows any Exception.
 */
package id.dorvano.videoplayer.utils

const val emptyString = ""

fun silence(body: () -> Unit) = try {
    body.invoke()
} catch (ex: Exception) {
    // do nothing
}
