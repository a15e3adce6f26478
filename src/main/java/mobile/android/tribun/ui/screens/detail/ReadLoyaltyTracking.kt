/*
 * Reports an article as read to the loyalty view model once, after the reader scrolls three
 * quarters of the way through.
 */
package mobile.android.tribun.ui.screens.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel
import mobile.android.tribun.model.detail_news.Detail

suspend fun sendReadLoyalty(
    loyaltyViewModel: LoyaltyViewModel,
    detail: Detail,
    hasSentReadLoyalty: MutableState<Boolean>,
    scrollProgress: State<Float>
) {
    // The caller's flag blocks repeat sends: progress 0.8 with the flag false sends, and a later
    // call at 0.9 is skipped.
    if (!hasSentReadLoyalty.value && scrollProgress.value >= 0.75f) {
        loyaltyViewModel.onArticleRead(detail.id)
        hasSentReadLoyalty.value = true
    }
}
