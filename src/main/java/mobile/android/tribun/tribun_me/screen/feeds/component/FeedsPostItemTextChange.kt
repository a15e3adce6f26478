/*
 * Holds a file-private String callback whose empty body discards each argument.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val FeedsPostItemTextChange: (String) -> Unit = {}
