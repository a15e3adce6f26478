/*
 * Gives each slot a content type: "ad" for every blockSize-th slot while ads show, and "content"
 * otherwise.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.runtime.MutableState

class RecommendationContentTypeKey(
    private val blockSize: Int,
    private val showAds: MutableState<Boolean>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        if (showAds.value && (index + 1) % blockSize == 0) "ad" else "content"
}
