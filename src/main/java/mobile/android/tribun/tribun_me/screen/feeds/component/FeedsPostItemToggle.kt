/*
 * Keeps a file-private Boolean callback that drops its argument and does nothing.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val FeedsPostItemToggle: (Boolean) -> Unit = {}
