/*
 * Declares five constants (MyPost, FollowedPost, None, MUTE, UNMUTE) with no attached behavior.
 */
package mobile.android.tribun.tribun_me.utils.constant

enum class FeedsStatsUser { MyPost, FollowedPost, None, MUTE, UNMUTE }
