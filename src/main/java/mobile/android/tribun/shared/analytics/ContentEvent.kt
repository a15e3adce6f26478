/*
 * Maps each content interaction to the event name that trackContentEvent sends.
 */
package mobile.android.tribun.shared.analytics

enum class ContentEvent(val eventName: String) {
  VIEW_CONTENT("view_content"),
  BOOKMARK_CONTENT("bookmark_content"),
  SHARE_CONTENT("share_content"),
  FONT_SIZE_ADJUSTMENT("font_size_adjustment"),
}
