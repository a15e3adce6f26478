/*
 * An exception that carries only a message string and adds no state of its own.
 */
package mobile.android.tribun.services

class ApiException(message: String) : Exception(message){

}
