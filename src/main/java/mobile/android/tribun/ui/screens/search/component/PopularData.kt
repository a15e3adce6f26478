/*
 * Immutable value pair of a thumbnail string and a title.
 */
package mobile.android.tribun.ui.screens.search.component

data class PopularData(
    val thumb: String,
    val title: String
)
