/*
 * Fills a bottom sheet with the leave-post prompt. The stay action only clears the showBottomSheet
 * flag. The leave action clears that same flag and then runs onBackClick. Either choice therefore
 * hides the sheet.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import mobile.android.tribun.tribun_me.screen.post.component.bottomsheet.BottomSheetLeavingPostContent

/**
 * üìã Lambda –¥–ª—è BottomSheet –∫–æ–Ω—Ç–µ–Ω—Ç–∞
 * –ü–æ–∫–∞–∑—ã–≤–∞–µ—Ç BottomSheetLeavingPostContent —Å –æ–±—Ä–∞–±–æ—Ç—á–∏–∫–∞–º–∏ –¥–µ–π—Å—Ç–≤–∏–π
 */
internal class PostBottomSheetContent(
    private val showBottomSheet: MutableState<Boolean>,
    private val onBackClick: () -> Unit,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(boxScope: BoxScope) {
        // Keying remember on the constructor values keeps the same handler instances across
        // recompositions. New handlers are built only when showBottomSheet or onBackClick changes.
        BottomSheetLeavingPostContent(
            onStayClick = remember(showBottomSheet) { HideBottomSheetOnDismiss(showBottomSheet) },
            onLeaveClick = remember(showBottomSheet, onBackClick) { LeavePostAndHideBottomSheet(onBackClick, showBottomSheet) },
        )
    }
}
