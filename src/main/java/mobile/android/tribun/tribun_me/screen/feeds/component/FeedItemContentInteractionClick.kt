/*
 * Keeps a file-private no-argument callback; calling it has no effect at all.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val FeedItemContentInteractionClick: () -> Unit = {}
