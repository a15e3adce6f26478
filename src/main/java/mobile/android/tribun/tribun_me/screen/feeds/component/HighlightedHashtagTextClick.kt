/*
 * Defines a file-private no-argument callback whose invocation has no effect.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val HighlightedHashtagTextClick: () -> Unit = {}
