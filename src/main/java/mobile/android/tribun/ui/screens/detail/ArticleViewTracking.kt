/*
 * Sends an article-view analytics event by handing the detail and its entry method name to a new
 * DetailNewsTrackEvent built around the given analytics view model.
 */
package mobile.android.tribun.ui.screens.detail

import mobile.android.tribun.model.detail_news.Detail
import mobile.android.tribun.ui.screens.detail.data.DetailNewsTrackEvent
import mobile.android.tribun.viewmodels.AnalyticsViewModel

suspend fun trackArticleView(
    analyticsViewModel: AnalyticsViewModel,
    detail: Detail,
    entryMethodName: String
) {
    DetailNewsTrackEvent(analyticsViewModel).onArticleViewContentEvent(
        detail,
        entryMethodName
    )
}
