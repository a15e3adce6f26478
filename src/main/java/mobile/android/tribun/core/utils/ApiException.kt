/*
 * Exception type that carries only a message for API failures.
 */
package mobile.android.tribun.core.utils

class ApiException(message : String) :Exception(message)
