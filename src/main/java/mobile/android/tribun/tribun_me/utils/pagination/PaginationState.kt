/*
 * Describes a paged list's load status as a closed set: singleton states for loading, paginating,
 * idle, empty and end, plus two failure classes that separate an error on the first load from an
 * error while fetching later pages.
 */
package mobile.android.tribun.tribun_me.utils.pagination

sealed class PaginationState {
    data object Loading : PaginationState()
    data object Paginating : PaginationState()
    data object Idle : PaginationState()
    data object Empty : PaginationState()
    data class Failure(val throwable: Throwable?, val message: String?) : PaginationState()
    data class FailureOnPaginating(val throwable: Throwable?, val message: String?) : PaginationState()
    data object End : PaginationState()

    companion object {
        fun idle() = Idle
        fun loading() = Loading
        fun paginating() = Paginating
        fun empty() = Empty
        fun end() = End
        /**
         * The message-only variants store a null throwable, so code reading either failure class
         * must handle a null throwable.
         */
        fun fail(message: String?) = Failure(null, message)
        fun fail(throwable: Throwable, message: String? = null) = Failure(throwable, message)
        fun failOnPaginating(message: String?) = FailureOnPaginating(null, message)
        fun failOnPaginating(throwable: Throwable, message: String? = null) = FailureOnPaginating(throwable, message)
    }
}
