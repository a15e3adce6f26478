/*
 * Renders the media-upload error toast. It takes the error type from the post UI state, turns its
 * message resource into a localized string and hands that string to TribunMeToasterComponent,
 * placed at the top.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribun_me.common_screen.TribunMeToasterComponent
import mobile.android.tribun.tribun_me.screen.post.model.PostUiState

/**
 * üö´ Content –¥–ª—è TribunMeToasterComponent –æ—à–∏–±–∫–∏ –∑–∞–≥—Ä—É–∑–∫–∏ –º–µ–¥–∏–∞
 */
internal class UploadErrorToast(
    private val uiState: State<PostUiState>,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(visibilityScope: AnimatedVisibilityScope) {
        // The message is captured once so it stays shown while the toast animates out
        val messageResId = remember { uiState.value.uploadMediaErrorType.messageResId }
        // Because the id is remembered without keys, a change of error type while this content
        // stays composed keeps the first message. The string lookup itself follows the current
        // locale and configuration.
        val errorMessage = stringResource(messageResId)

        // Arguments are positional: the message, 16dp side padding with 32dp top padding and no
        // bottom padding, a false flag, and top alignment.
        TribunMeToasterComponent(
            errorMessage,
            PaddingValues(start = 16.dp, top = 32.dp, end = 16.dp),
            false,
            Alignment.Top,
        )
    }
}
