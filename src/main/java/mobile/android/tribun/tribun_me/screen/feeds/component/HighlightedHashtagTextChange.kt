/*
 * Holds a file-private String callback that ignores every text value passed.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val HighlightedHashtagTextChange: (String) -> Unit = {}
