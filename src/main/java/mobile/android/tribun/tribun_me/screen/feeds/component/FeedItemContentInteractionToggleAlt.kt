/*
 * Holds a file-private Boolean callback; the passed flag is ignored and nothing happens.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val FeedItemContentInteractionToggleAlt: (Boolean) -> Unit = {}
