/*
 * Holds a file-private click callback whose empty body makes invoking it a no-op.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val FeedItemContentTextClick: () -> Unit = {}
