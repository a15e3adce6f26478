/*
 * Holds a file-private Int callback; the explicit underscore parameter discards the number.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val FeedsPostItemIndexChange: (Int) -> Unit = { _: Int -> }
