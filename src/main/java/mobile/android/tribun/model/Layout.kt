/*
 * Plain layout descriptor; showLabelShowAll is true unless given.
 */
package mobile.android.tribun.model

data class Layout(
	val title:String,
	val uIComponent:String,
	val section: String,
	val showLabelShowAll: Boolean = true)
