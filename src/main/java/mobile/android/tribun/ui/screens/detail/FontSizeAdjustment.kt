/*
 * Applies the reader's chosen font size on the news detail screen. It first logs an analytics
 * event describing the article and the slider value. It then stores the size, marks the sheet as
 * not visible and suspends while the bottom sheet hides.
 */
package mobile.android.tribun.ui.screens.detail

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableFloatState
import mobile.android.tribun.ui.screens.detail.state.DetailNewsState
import mobile.android.tribun.viewmodels.AnalyticsViewModel

@ExperimentalMaterialApi
suspend fun fontSizeAdjustment(
    state: DetailNewsState,
    analyticsViewModel: AnalyticsViewModel,
    detailViewModel: DetailNewsViewModel,
    bottomSheetState: ModalBottomSheetState,
    sliderValue: MutableFloatState
) {
    val detail = state.detail.detail
    // When detail or its tagging is null, tags is null and toString below gives the text "null";
    // every detail?. field behaves the same way.
    val tags = detail?.tagging?.joinToString(",") { it.title.toString() }
    analyticsViewModel.trackEvent(
        "font_size_adjustment",
        mapOf(
            "contentID" to detail?.id.toString(),
            "title" to detail?.title.toString(),
            "domain" to detail?.site.toString(),
            "section" to detail?.sectionTitle.toString(),
            "categories" to detail?.categoryTitle.toString(),
            "tags" to tags.toString(),
            "keyword" to detail?.subtitle.toString(),
            "fontSizeSlider" to sliderValue.floatValue.toString(),
            "editor" to detail?.editorBy.toString(),
            "writer" to detail?.writtenBy.toString(),
            "contentType" to "Article"
        )
    )

    // The size is stored before the suspending hide(), so it is kept even if hiding is
    // interrupted.
    detailViewModel.setDataFontSize(sliderValue.floatValue)
    detailViewModel.setSheetVisible(false)
    bottomSheetState.hide()
}
