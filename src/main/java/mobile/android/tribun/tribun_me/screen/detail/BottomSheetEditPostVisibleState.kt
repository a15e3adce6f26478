package mobile.android.tribun.tribun_me.screen.detail

import androidx.compose.runtime.mutableStateOf

/** State variable untuk mengontrol visibility bottom sheet edit post */
internal object BottomSheetEditPostVisibleState {
    /**
     * Each call returns a new state starting at false, not a shared one.
     */
    operator fun invoke() = mutableStateOf(false)
}
