/*
 * Holds another file-private no-argument callback that ignores each of its invocations.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val FeedItemContentInteractionClickAlt: () -> Unit = {}
