/*
 * Content type lookup for the comment list that gives null for every index.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import mobile.android.tribun.tribun_me.data.response.comment.CommentItem

class IndexedCommentType(
    private val items: List<CommentItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
