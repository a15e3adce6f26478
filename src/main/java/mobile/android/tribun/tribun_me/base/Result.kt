/*
 * Models a request outcome as one of five cases, built through the companion's factory functions.
 */
package mobile.android.tribun.tribun_me.base

sealed class Result<out T> {

    data object Default : Result<Nothing>()

    data object Loading : Result<Nothing>()

    data object Empty : Result<Nothing>()

    data class Success<out T>(
        val data: T
    ) : Result<T>()

    data class Failure<out T>(
        val throwable: Throwable?,
        val message: String?
    ) : Result<T>()

    companion object {

        fun default(): Default = Default

        fun loading(): Loading = Loading

        fun empty(): Empty = Empty

        fun <T> success(data: T): Success<T> {
            return Success(data)
        }

        /**
         * This overload leaves throwable null, while the one below needs a throwable and makes the
         * message optional.
         */
        fun <T> fail(
            message: String?
        ): Failure<T> {
            return Failure(null, message)
        }

        fun <T> fail(
            throwable: Throwable,
            message: String? = null
        ): Failure<T> {
            return Failure(throwable, message)
        }
    }
}
