/*
 * Defines a file-private String callback that drops the text it is given.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val FeedItemContentTextChange: (String) -> Unit = {}
