/*
 * Sealed set of media upload errors, each carrying the string resource id of its message. None has
 * no message and uses -1.
 */
package mobile.android.tribun.tribun_me.screen.post.model

import mobile.android.tribun.tribun_me.R

sealed class UploadMediaErrorType(val messageResId: Int) {
    data object None : UploadMediaErrorType(-1)
    data object ImageSizeError : UploadMediaErrorType(R.string.msg_warning_image_size)
    data object VideoSizeError : UploadMediaErrorType(R.string.msg_warning_video_size)
}
