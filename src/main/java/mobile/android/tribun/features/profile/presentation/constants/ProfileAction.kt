/*
 * Names the profile menu entries that ProfileScreen reports through its click callback.
 */
package mobile.android.tribun.features.profile.presentation.constants

enum class ProfileAction {
    PROFILE,
    PRIVACY,
    BOOKMARK,
    MY_TICKET,
    SUBSCRIPTION,
    ABOUT,
    DELETE_ACCOUNT,
    MY_POINT
}
