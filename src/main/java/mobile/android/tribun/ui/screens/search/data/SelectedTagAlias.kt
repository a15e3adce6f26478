/*
 * Holds a tag and a selected tab bar value, both empty by default.
 */
package mobile.android.tribun.ui.screens.search.data

data class SelectedTagAlias(
    val tag: String = "",
    val tabBarSelected: String = ""
)
