/*
 * Declares a file-private no-argument callback that does nothing when called.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val FeedItemHeaderOpenProfile: () -> Unit = {}
