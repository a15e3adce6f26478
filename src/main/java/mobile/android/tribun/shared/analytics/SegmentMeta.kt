/*
 * Optional segment context; trackWidgetExploration sends only its non-null fields.
 */
package mobile.android.tribun.shared.analytics

data class SegmentMeta(
    val segmentPage: String? = null,
    val segmentName: String? = null,
    val segmentType: String? = null
)
