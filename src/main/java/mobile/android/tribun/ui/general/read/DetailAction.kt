/*
 * Lists the top-bar actions that DetailAppBar reports through its onClick callback.
 */
package mobile.android.tribun.ui.general.read

enum class DetailAction {
    BOOKMARKED
}
