/*
 * Turns a key function of index and comment into an index-only key lookup over a fixed comment
 * list.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import mobile.android.tribun.tribun_me.data.response.comment.CommentItem

class IndexedCommentKey(
    private val key: (Int, CommentItem) -> Any,
    private val items: List<CommentItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
