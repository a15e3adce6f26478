/*
 * Models a load result as exactly one of three states: Success with data, Error with a message
 * plus optional codes and cause, or Loading.
 */
package mobile.android.tribun.shared.common

// ============ Result / UI State ============

sealed class Resource<out T> {
    data class Success<T>(val data: T) : Resource<T>()
    data class Error(
        val message: String,
        val code: Int? = null,
        val cause: Throwable? = null,
        val errorId: String? = null,
        val errorCode: Int? = null
    ) : Resource<Nothing>()

    data object Loading : Resource<Nothing>()
}
