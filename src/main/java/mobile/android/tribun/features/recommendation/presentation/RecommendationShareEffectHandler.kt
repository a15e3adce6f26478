/*
 * Turns a recommendation effect into a share action: only Share effects hand their URL to
 * IntentUtils.shareLink.
 */
package mobile.android.tribun.features.recommendation.presentation

import android.content.Context

import mobile.android.tribun.features.recommendation.presentation.event.RecommendationEffect
import mobile.android.tribun.shared.common.utils.IntentUtils

internal object RecommendationShareEffectHandler {
    suspend fun handle(
        context: Context,
        effect: RecommendationEffect
    ) {
        if (effect is RecommendationEffect.Share) {
            // All other effect types fall through with nothing done. The two label strings passed
            // here are fixed literals.
            IntentUtils.shareLink(
                context,
                effect.url,
                "DorvaNo",
                "Bagikan via"
            )
        }
    }
}
