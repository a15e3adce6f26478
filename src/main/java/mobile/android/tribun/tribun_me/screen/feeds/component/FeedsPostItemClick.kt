/*
 * Holds a file-private click callback; its empty lambda returns Unit without side effects.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val FeedsPostItemClick: () -> Unit = {}
