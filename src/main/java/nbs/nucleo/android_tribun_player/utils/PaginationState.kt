/*
 * Defines every state a paged list load can be in: five stateless data objects and two failure
 * classes holding an optional throwable and message, with companion factories returning them.
 */
package nbs.nucleo.android_tribun_player.utils

sealed class PaginationState {

    companion object {
        fun idle() = Idle
        fun loading() = Loading
        fun paginating() = Paginating
        fun empty() = Empty
        fun end() = End
        fun fail(message: String?): Failure = Failure(null, message)
        fun fail(throwable: Throwable, message: String? = null): Failure = Failure(throwable, message)
        fun failOnPaginating(message: String?): FailureOnPaginating = FailureOnPaginating(null, message)
        fun failOnPaginating(throwable: Throwable, message: String? = null): FailureOnPaginating = FailureOnPaginating(throwable, message)
    }

    data object Idle : PaginationState()
    data object Loading : PaginationState()
    data object Paginating : PaginationState()
    data object Empty : PaginationState()
    data object End : PaginationState()
    data class Failure(val throwable: Throwable?, val message: String?) : PaginationState()
    /**
     * A separate type from Failure, so a `when` can tell a failed next-page load apart from a
     * failed first load.
     */
    data class FailureOnPaginating(val throwable: Throwable?, val message: String?) : PaginationState()
}
