/*
 * Exception thrown by SafeApiRequest that carries only a message.
 */
package mobile.android.tribun.services

class DorvanoException(message: String) : Exception(message)
