/*
 * Enumerates the followers and following tabs, each with a fixed display label.
 */
package mobile.android.tribun.tribun_me.screen.profile.model

enum class FollowersFollowingTabOption {
    Followers,
    Following;

    fun toDisplayName(): String {
        return when (this) {
            Followers -> "Followers"
            Following -> "Following"
        }
    }

    companion object {
        /**
         * Matches the enum name exactly and case-sensitively; any string that matches no entry
         * yields Followers.
         */
        fun getType(name: String): FollowersFollowingTabOption {
            return entries.firstOrNull {
                it.name == name
            } ?: Followers
        }
    }
}
