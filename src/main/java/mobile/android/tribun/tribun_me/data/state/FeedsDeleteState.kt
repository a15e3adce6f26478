/*
 * Immutable delete status; isSuccess is an Int, zero by default.
 */
package mobile.android.tribun.tribun_me.data.state

data class FeedsDeleteState(
    val isLoading: Boolean = false,
    val isSuccess: Int = 0,
    val error: String = ""
)
