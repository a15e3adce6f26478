/*
 * Holds a file-private no-argument callback whose empty body performs no action.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val FeedItemHeaderDismissMenu: () -> Unit = {}
