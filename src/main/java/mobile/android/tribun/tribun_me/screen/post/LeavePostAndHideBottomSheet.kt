package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.runtime.MutableState

/**
 * üìã –°–∫—Ä—ã—Ç–∏–µ BottomSheet –∏ –ø–æ–∫–∏–¥–∞–Ω–∏–µ –ø–æ—Å—Ç–∞
 * –£—Å—Ç–∞–Ω–∞–≤–ª–∏–≤–∞–µ—Ç showBottomSheet = false –∏ –≤—ã–∑—ã–≤–∞–µ—Ç onBackClick
 */
internal class LeavePostAndHideBottomSheet(
    private val onBackClick: () -> Unit,
    private val showBottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Hides first, then calls onBackClick; if onBackClick throws, the sheet stays hidden.
        showBottomSheet.value = false
        onBackClick()
    }
}
