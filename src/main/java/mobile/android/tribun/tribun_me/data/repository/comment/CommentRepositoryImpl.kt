/*
 * Fetches post details and comment pages, and sends new comments, replies and like toggles through
 * the injected service, timing each call with its own Firebase Performance trace. Every method
 * creates a named trace, starts it, runs the request through the inherited apiRequest or
 * apiRequestNoData helper, and stops the trace in a finally block. The repository keeps no state
 * between calls.
 */
package mobile.android.tribun.tribun_me.data.repository.comment

import com.google.firebase.perf.metrics.Trace
import javax.inject.Inject
import mobile.android.tribun.tribun_me.data.response.comment.CommentBody
import mobile.android.tribun.tribun_me.data.response.comment.CommentResponse
import mobile.android.tribun.tribun_me.data.response.comment.Parent
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.data.service.TribunMeSafeRequest
import mobile.android.tribun.tribun_me.data.service.TribunMeService

class CommentRepositoryImpl @Inject constructor(private val service: TribunMeService) :
    TribunMeSafeRequest(), CommentRepository {
    override suspend fun getDetailPost(xid: String): Post {
        val trace = Trace.create("DETAIL_POST")
        trace.start()
        try {
            return apiRequest { service.getDetailPost(xid) }
        } finally {
            // Stopping the trace in finally ends it whether the request returns or throws, so
            // failed calls are still timed.
            trace.stop()
        }
    }

    override suspend fun getListComment(xid: String, skip: Int, limit: Int): CommentResponse {
        val trace = Trace.create("COMMENT")
        trace.start()
        try {
            return apiRequest { service.getListComment(xid, skip, limit) }
        } finally {
            trace.stop()
        }
    }

    override suspend fun addComment(postXid: String, comment: String): Boolean {
        val trace = Trace.create(ADD_COMMENT_TRACE)
        trace.start()
        try {
            return apiRequestNoData { service.addComment(postXid, CommentBody(comment)) }
        } finally {
            trace.stop()
        }
    }

    override suspend fun replyComment(postXid: String, parentCommentXid: String, comment: String): Boolean {
        val trace = Trace.create("REPLY_COMMENT")
        trace.start()
        try {
            // Replies go to the same service addComment call as top-level comments; only the
            // Parent holding parentCommentXid in the body tells them apart.
            return apiRequestNoData { service.addComment(postXid, CommentBody(comment, Parent(parentCommentXid))) }
        } finally {
            trace.stop()
        }
    }

    override suspend fun likeUnlikeComment(xid: String, commentXid: String): Boolean {
        val trace = Trace.create("LIKE_COMMENT")
        trace.start()
        try {
            // The same call is made for liking and unliking; nothing here chooses between them.
            return apiRequestNoData { service.likeUnlikeComment(xid, commentXid) }
        } finally {
            trace.stop()
        }
    }

    companion object {
        private const val ADD_COMMENT_TRACE = "ADD_COMMENT"
    }

}
