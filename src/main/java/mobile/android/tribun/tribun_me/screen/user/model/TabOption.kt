/*
 * Lists the user-list tabs with their display labels; getType turns an enum name back into a tab,
 * falling back to LIKE for unknown names.
 */
package mobile.android.tribun.tribun_me.screen.user.model

enum class TabOption {
    LIKE, REPOST, TAG;

    fun toDisplayName(): String {
        return when (this) {
            LIKE -> "Suka"
            REPOST -> "Repost"
            TAG -> "Tag"
        }
    }

    companion object {
        fun getType(name: String): TabOption {
            return entries.find { it.name == name } ?: LIKE
        }
    }
}
