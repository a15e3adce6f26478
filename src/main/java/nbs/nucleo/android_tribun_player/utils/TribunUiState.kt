package nbs.nucleo.android_tribun_player.utils

/**
 * State of one remote load shown on screen: nothing requested yet, in flight, the result (data may
 * be null when the server sent none), or the failure with the message to show.
 */
sealed class TribunUiState<out T> {
    data object Empty : TribunUiState<Nothing>()

    data object Loading : TribunUiState<Nothing>()

    data class Success<out T>(val data: T?) : TribunUiState<T>()

    data class Fail(val throwable: Throwable?, val message: String?) : TribunUiState<Nothing>()
}
