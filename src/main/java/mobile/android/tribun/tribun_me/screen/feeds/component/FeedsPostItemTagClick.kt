/*
 * Defines a file-private String callback that ignores the text it receives.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val FeedsPostItemTagClick: (String) -> Unit = {}
