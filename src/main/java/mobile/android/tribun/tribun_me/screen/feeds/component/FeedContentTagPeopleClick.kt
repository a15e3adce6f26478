/*
 * Declares a file-private click callback whose body does nothing when invoked.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

private val FeedContentTagPeopleClick: () -> Unit = {}
