package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.runtime.MutableState

/**
 * üìã –°–∫—Ä—ã—Ç–∏–µ BottomSheet –ø—Ä–∏ dismiss
 * –£—Å—Ç–∞–Ω–∞–≤–ª–∏–≤–∞–µ—Ç showBottomSheet = false
 */
internal class HideBottomSheetOnDismiss(
    private val showBottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Dismiss only hides the sheet; unlike leaving, onBackClick is never called here.
        showBottomSheet.value = false
    }
}
