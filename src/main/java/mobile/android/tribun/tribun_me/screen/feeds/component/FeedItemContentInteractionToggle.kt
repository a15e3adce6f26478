/*
 * Defines a file-private Boolean callback that discards the flag it receives.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val FeedItemContentInteractionToggle: (Boolean) -> Unit = {}
