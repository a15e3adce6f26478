/*
 * Controls whether trackWidgetExploration adds content fields; only VIEW_ARTICLE does.
 */
package mobile.android.tribun.shared.analytics

enum class WidgetAction {
    VIEW_CATEGORY,
    VIEW_ARTICLE
}
