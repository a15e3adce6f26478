/*
 * Defines a file-private no-argument callback; invoking it performs no work.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val FeedsPostItemAction: () -> Unit = {}
