/*
 * Enumerates eight profile actions, with ordinals following declaration order.
 */
package mobile.android.tribun.ui.screens.profile

enum class ProfileAction {
    PROFILE,
    PRIVACY,
    BOOKMARK,
    MYTICKET,
    HISTORY,
    SETTINGS,
    ABOUT,
    HELP
}
