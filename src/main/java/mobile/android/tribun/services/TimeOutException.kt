/*
 * Defines a timeout error that callers can catch as a SocketTimeoutException.
 */
package mobile.android.tribun.services

import java.net.SocketTimeoutException

class TimeOutException : SocketTimeoutException()
