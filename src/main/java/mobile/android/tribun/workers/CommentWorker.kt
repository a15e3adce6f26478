/*
 * Runs one comment request as background work: doWork reads the page URL, comment text, token,
 * login source, action and comment ids from its input Data, and sends them to CommentRepository.
 * The action picks between posting a new comment and editing or replying. The response's status
 * becomes a success or failure result, whose output Data always carries KEY_WORKER_STAT and, on
 * failure, a KEY_WORKER_MSG text.
 */
package mobile.android.tribun.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.coroutineScope
import mobile.android.tribun.model.CommentResponse
import mobile.android.tribun.repositories.CommentRepository

//Context and WorkerParameters are supplied at runtime by the worker factory,
//the repository is injected
class CommentWorker @AssistedInject constructor(
    @Assisted val ctx: Context,
    @Assisted val params: WorkerParameters,
    private val commentRepo: CommentRepository) :
    CoroutineWorker(ctx, params) {

    /**
     * Keys shared with whoever builds the input Data and reads the output Data, so both sides must
     * use these exact strings.
     */
    companion object {
        const val KEY_WORKER_MSG = "key_worker_msg"
        const val KEY_WORKER_STAT = "key_worker_stat"
        const val WORK_PARAMS_URLPAGE = "work_params_urlpage"
        const val WORK_PARAMS_COMMENT = "work_params_comment"
        const val WORK_PARAMS_TOKEN = "work_params_token"
        const val WORK_PARAMS_LOGIN_WITH = "work_params_login_with"
        const val WORK_PARAMS_ACTION = "work_params_action"
        const val WORK_PARAMS_COMMENT_ID = "work_params_commentid"
        const val WORK_PARAMS_COMMENT_ID_REPLY = "work_params_commentid_reply"
    }

    override suspend fun doWork(): Result {
        return coroutineScope {
            val urlpage = inputData.getString(WORK_PARAMS_URLPAGE)
            val comment = inputData.getString(WORK_PARAMS_COMMENT)
            val token = inputData.getString(WORK_PARAMS_TOKEN)
            val loginWith = inputData.getString(WORK_PARAMS_LOGIN_WITH)
            val action = inputData.getString(WORK_PARAMS_ACTION)
            // A missing id reads as 0, so for "reply" or "update-comment" the repository would get
            // "0".
            val commentId = inputData.getInt(WORK_PARAMS_COMMENT_ID,0)
            val commentIdReply = inputData.getString(WORK_PARAMS_COMMENT_ID_REPLY)
            // Stays null for any action not listed below.
            var result: CommentResponse? = null
            try {
                result = when(action){
                    "update-reply" -> {
                        // Only this branch uses the string reply id; the other edit branches send
                        // the numeric commentId as text.
                        commentRepo.editAndReplyComment(loginWith!!,
                            urlpage!!, comment!!, token!!, commentIdReply!!,action)
                    }
                    "update-comment" ->{
                        commentRepo.editAndReplyComment(loginWith!!,
                            urlpage!!, comment!!, token!!,
                            commentId.toString(),action)
                    }
                    "reply" ->{
                        commentRepo.editAndReplyComment(loginWith!!,
                            urlpage!!, comment!!, token!!, commentId.toString(),
                            action)
                    }
                    "comment" ->{
                        // A new comment has no target id, so the last argument is null.
                        commentRepo.postComment(loginWith!!,
                            urlpage!!, comment!!, token!!, null)
                    }
                    else -> null
                }
                // An unknown action leaves result null, and the !! then throws, which the catch
                // below turns into a failure.
                if (result!!.status== true){
                    Log.d("COMMENT","isi "+result.data)
                    val taskData = Data.Builder().putBoolean(KEY_WORKER_STAT, true)
                        .build()
                    Result.success(taskData)
                }else{
                    Log.d("COMMENT FAILURE","status false "+result)
                    val taskData = Data.Builder()
                        .putString(KEY_WORKER_MSG, "status false dari api server")
                        .putBoolean(KEY_WORKER_STAT, false)
                        .build()
                    Result.failure(taskData)
                }
            }catch (e: Exception) {
                // Any exception lands here, whether from a missing input or from the repository
                // call, and all of them get the same fixed message.
                Log.d("COMMENT FAILURE",e.toString())
                val taskData = Data.Builder()
                    .putString(KEY_WORKER_MSG, "loginwith/urlpage/comment/token is null")
                    .putBoolean(KEY_WORKER_STAT, false)
                    .build()
                Result.failure(taskData)
            }
        }
    }
}
