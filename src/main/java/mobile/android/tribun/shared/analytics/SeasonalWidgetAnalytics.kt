/*
 * Builds a parameter map from segment and widget metadata, leaving out null optional fields, and
 * sends it as one "widget_exploration" event through the analytics view model.
 */
package mobile.android.tribun.shared.analytics

import mobile.android.tribun.viewmodels.AnalyticsViewModel

fun trackWidgetExploration(
    analytics: AnalyticsViewModel,
    action: WidgetAction,
    segment: SegmentMeta = SegmentMeta(),
    widget: WidgetMeta,
    content: ContentLite? = null
) {
    val params = buildMap {
        segment.segmentPage?.let { put("segmentPage", it) }
        segment.segmentName?.let { put("segmentName", it) }
        segment.segmentType?.let { put("segmentType", it) }

        put("widgetName", widget.widgetName)
        put("widgetPlacementPage", widget.widgetPlacementPage)
        widget.widgetSize?.let { put("widgetSize", it) }
        widget.widgetSlot?.let { put("widgetSlot", it) }

        // For VIEW_CATEGORY, or when content is null, these four content keys are left out
        // entirely.
        if (action == WidgetAction.VIEW_ARTICLE && content != null) {
            // selalu kirim meski null
            put("contentID", content.contentID ?: "")
            put("title", content.title ?: "")
            put("domain", content.domain ?: "")
            put("contentType", content.contentType)
        }
    }

    analytics.trackEvent("widget_exploration", params)
}
