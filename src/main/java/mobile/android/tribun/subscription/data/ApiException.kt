/*
 * Error raised to callers, keeping the message and an optional underlying throwable.
 */
package mobile.android.tribun.subscription.data

class ApiException(message: String, val throwable: Throwable? = null) : Exception(message)
