/*
 * Registers the two drag anchors of the article body panel, placing Expanded and Half at the given
 * offsets.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.foundation.gestures.DraggableAnchorsConfig

import mobile.android.tribun.features.news.presentation.constant.PanelArticleBody

class PanelAnchors(private val expandedY: Float, private val halfY: Float) {
    operator fun invoke(it: DraggableAnchorsConfig<PanelArticleBody>) {
        with(it) { PanelArticleBody.Expanded at expandedY }
        with(it) { PanelArticleBody.Half at halfY }
    }
}
