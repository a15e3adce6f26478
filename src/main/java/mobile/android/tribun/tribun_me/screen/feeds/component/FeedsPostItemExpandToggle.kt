/*
 * Declares a file-private Boolean callback that ignores the flag passed in.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val FeedsPostItemExpandToggle: (Boolean) -> Unit = {}
