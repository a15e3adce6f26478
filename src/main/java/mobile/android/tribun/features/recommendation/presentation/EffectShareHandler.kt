/*
 * Answers share effects by handing the effect's URL and two fixed strings to
 * IntentUtils.shareLink; every other recommendation effect is ignored.
 */
package mobile.android.tribun.features.recommendation.presentation

import android.content.Context

import mobile.android.tribun.features.recommendation.presentation.event.RecommendationEffect
import mobile.android.tribun.shared.common.utils.IntentUtils

internal class EffectShareHandler(
    private val context: Context
) : suspend (RecommendationEffect) -> Unit {
    override suspend fun invoke(effect: RecommendationEffect) {
        if (effect is RecommendationEffect.Share) {
            IntentUtils.shareLink(context, effect.url, "DorvaNo", "Bagikan via")
        }
    }
}
