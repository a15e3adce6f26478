package mobile.android.tribun.tribun_me.screen.detail.component

import mobile.android.tribun.tribun_me.data.response.comment.CommentItem

// Lazy list key of a comment: its xid, or an empty string when missing.
val CommentKey: (index: Int, item: CommentItem) -> Any = { _: Int, item: CommentItem ->
    item.xid ?: ""
}
