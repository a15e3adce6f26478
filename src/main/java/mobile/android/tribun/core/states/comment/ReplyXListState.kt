/*
 * Closed set of ReplyXList states; unlike the comment states, it has Empty and no Idle.
 */
package mobile.android.tribun.core.states.comment

sealed class ReplyXListState {
    /**
     * Success carries only a status flag, with no message.
     */
    data class Success(val status: Boolean) : ReplyXListState()
    data class Error(val message: String, val status: Boolean) : ReplyXListState()
    data object Empty:ReplyXListState()
    data object Loading : ReplyXListState()
}
