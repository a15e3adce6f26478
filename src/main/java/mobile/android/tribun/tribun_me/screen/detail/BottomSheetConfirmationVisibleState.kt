package mobile.android.tribun.tribun_me.screen.detail

import androidx.compose.runtime.mutableStateOf

/** State variable untuk mengontrol visibility bottom sheet konfirmasi */
internal object BottomSheetConfirmationVisibleState {
    /**
     * Each call returns a new state starting at false, not a shared one.
     */
    operator fun invoke() = mutableStateOf(false)
}
