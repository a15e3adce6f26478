/*
 * Holds a file-private no-argument callback with an empty, effect-free body.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val FeedItemHeaderToggleMenu: () -> Unit = {}
