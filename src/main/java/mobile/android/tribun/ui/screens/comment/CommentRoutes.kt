package mobile.android.tribun.ui.screens.comment

import android.net.Uri

/** Route names the comment screen navigates to by string. */
object Routes {
    /** A reply thread: "REPLY_COMMENT/{commentId}?replyId={replyId}&title={title}". */
    const val ReplyCommentScreen = "REPLY_COMMENT"
}

/** App routes the comment screen opens, each with a builder that fills its arguments. */
sealed class DorvanoNavRoute(val route: String) {
    /** A user's TribunMe profile, keyed by the user's id or username. */
    data object Profile : DorvanoNavRoute("TRIBUN_ME_PROFILE?id={xid}") {
        fun build(username: String): String = "TRIBUN_ME_PROFILE?id=${Uri.encode(username)}"
    }
}
