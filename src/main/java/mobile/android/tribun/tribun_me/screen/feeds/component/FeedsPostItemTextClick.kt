/*
 * Declares a file-private String callback; passing any text produces no effect.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val FeedsPostItemTextClick: (String) -> Unit = {}
