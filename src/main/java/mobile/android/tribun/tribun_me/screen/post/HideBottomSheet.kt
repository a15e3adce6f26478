/*
 * Closes a bottom sheet by setting the shared showBottomSheet Compose state to false, which
 * recomposes whatever reads that flag.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.runtime.MutableState

/**
 * üìã –°–∫—Ä—ã—Ç–∏–µ BottomSheet
 * –£—Å—Ç–∞–Ω–∞–≤–ª–∏–≤–∞–µ—Ç showBottomSheet = false
 */
internal class HideBottomSheet(
    private val showBottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showBottomSheet.value = false
    }
}
