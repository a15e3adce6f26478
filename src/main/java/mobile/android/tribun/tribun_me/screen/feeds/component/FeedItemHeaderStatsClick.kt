/*
 * Holds a file-private two-argument callback taking a String and FeedsStatsUser, ignoring both.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

import mobile.android.tribun.tribun_me.utils.constant.FeedsStatsUser

private val FeedItemHeaderStatsClick: (String, FeedsStatsUser) -> Unit = { _: String, _: FeedsStatsUser -> }
