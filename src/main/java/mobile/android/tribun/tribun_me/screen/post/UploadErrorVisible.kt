/*
 * Tells whether a media-upload error is currently set in the post UI state, reading the state anew
 * on each call.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.runtime.State
import mobile.android.tribun.tribun_me.screen.post.model.PostUiState
import mobile.android.tribun.tribun_me.screen.post.model.UploadMediaErrorType

/**
 * üö´ –í–∏–¥–∏–º–æ—Å—Ç—å –æ—à–∏–±–∫–∏ –∑–∞–≥—Ä—É–∑–∫–∏ –º–µ–¥–∏–∞
 */
internal class UploadErrorVisible(
    private val uiState: State<PostUiState>,
) : () -> Boolean {
    /**
     * Any UploadMediaErrorType other than None counts as visible, so new error kinds need no
     * change here.
     */
    override fun invoke(): Boolean = uiState.value.uploadMediaErrorType != UploadMediaErrorType.None
}
