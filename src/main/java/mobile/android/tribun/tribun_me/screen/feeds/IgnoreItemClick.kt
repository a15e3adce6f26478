/*
 * A do-nothing item click handler that takes any post value and drops it.
 */
package mobile.android.tribun.tribun_me.screen.feeds

val IgnoreItemClick: (post: Any) -> Unit = {}
