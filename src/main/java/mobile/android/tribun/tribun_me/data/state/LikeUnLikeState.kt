/*
 * Holds the loading flag, success flag and error text of a like or unlike request.
 */
package mobile.android.tribun.tribun_me.data.state

data class LikeUnLikeState(
    val isLoading: Boolean = false,
    val success : Boolean = false,
    val error: String = ""
)
