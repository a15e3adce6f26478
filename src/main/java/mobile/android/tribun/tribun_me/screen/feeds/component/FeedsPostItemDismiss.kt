/*
 * Holds a file-private no-argument callback whose body is empty, so nothing happens.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val FeedsPostItemDismiss: () -> Unit = {}
