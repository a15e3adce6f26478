package mobile.android.tribun.tribun_me.screen.detail

import androidx.compose.runtime.mutableStateOf

/** State untuk ID komentar orang tua */
internal object ParentCommentXidState {
    /**
     * Each call returns a new state holding an empty string, not a shared one.
     */
    operator fun invoke() = mutableStateOf("")
}
