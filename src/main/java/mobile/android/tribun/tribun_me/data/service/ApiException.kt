/*
 * Exception that callers receive for failed requests; the underlying cause is kept in throwable.
 */
package mobile.android.tribun.tribun_me.data.service

class ApiException(message: String, val throwable: Throwable? = null) : Exception(message)
