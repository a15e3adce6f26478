/*
 * Two ways to present actions: as buttons or in a dropdown.
 */
package mobile.android.tribun.features.recommendation.presentation.constant

enum class ActionStyle {
    Buttons,
    Dropdown
}
