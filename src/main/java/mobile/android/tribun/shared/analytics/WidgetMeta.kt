/*
 * Widget context: name and placement are always sent, size and slot only when non-null.
 */
package mobile.android.tribun.shared.analytics

data class WidgetMeta(
    val widgetName: String,
    val widgetPlacementPage: String,
    val widgetSize: String? = null,
    val widgetSlot: String? = null
)
