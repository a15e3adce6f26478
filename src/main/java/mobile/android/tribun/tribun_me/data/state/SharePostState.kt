/*
 * Holds a loading flag, error text and an optional SharePostResponse, which is null by default.
 */
package mobile.android.tribun.tribun_me.data.state

import mobile.android.tribun.tribun_me.data.response.share.SharePostResponse

data class SharePostState (
    val isLoading: Boolean = false,
    val error: String = "",
    val sharePost: SharePostResponse? = null
)
