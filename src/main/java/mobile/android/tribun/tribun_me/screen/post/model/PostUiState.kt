/*
 * Immutable state for the post screen. It starts idle, with no media error and media adding
 * allowed, but with the post button disabled.
 */
package mobile.android.tribun.tribun_me.screen.post.model

import mobile.android.tribun.tribun_me.screen.post.utils.ResultType

data class PostUiState(
    val resultType: ResultType = ResultType.IDLE,
    val uploadMediaErrorType: UploadMediaErrorType = UploadMediaErrorType.None,
    val isAllowedToAddMedia: Boolean = true,
    val isPostBtnEnabled: Boolean = false
)
