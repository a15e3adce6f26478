/*
 * Reports whether the observed list of UserItem tags is empty.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.runtime.State
import mobile.android.tribun.tribun_me.data.response.post.user.UserItem

/**
 * üè∑Ô∏è –ü—Ä–æ–≤–µ—Ä–∫–∞ –æ—Ç—Å—É—Ç—Å—Ç–≤–∏—è —Ç–µ–≥–æ–≤
 */
internal class TagsEmpty(
    private val tags: State<List<UserItem>>,
) : () -> Boolean {
    /**
     * Reading tags.value at call time, not at construction, always checks the current list.
     */
    override fun invoke(): Boolean = tags.value.isEmpty()
}
