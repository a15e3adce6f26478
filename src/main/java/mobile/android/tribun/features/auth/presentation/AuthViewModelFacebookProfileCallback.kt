/*
 * Converts the Facebook Graph profile response into a SocialFb for a suspended coroutine. Graph
 * errors and profiles lacking an id, name or email end the coroutine with an exception. A complete
 * profile resumes it with the SocialFb.
 */
package mobile.android.tribun.features.auth.presentation

import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import kotlinx.coroutines.CancellableContinuation
import mobile.android.tribun.features.auth.domain.model.SocialFb
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * One-shot [GraphRequest] callback that bridges the Facebook SDK's callback
 * API into a [CancellableContinuation].
 */
class AuthViewModelFacebookProfileCallback(
    private val cont: CancellableContinuation<SocialFb>,
) : GraphRequest.GraphJSONObjectCallback {
    override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
        // A cancelled or already finished continuation is left alone, because resuming a completed
        // one throws.
        if (!cont.isActive) return
        response?.error?.let { facebookError ->
            cont.resumeWithException(
                FacebookException(
                    facebookError.errorMessage ?: "Facebook error ${facebookError.errorCode}"
                )
            )
            // Returning here keeps the continuation from being resumed a second time below.
            return
        }
        // A null object or a missing key yields an empty string, which the blank check rejects.
        val id = jsonObject?.optString("id").orEmpty()
        val name = jsonObject?.optString("name").orEmpty()
        val email = jsonObject?.optString("email").orEmpty()
        if (id.isBlank() || name.isBlank() || email.isBlank()) {
            cont.resumeWithException(IllegalStateException("Facebook profile incomplete"))
        } else {
            // SocialFb takes email before name.
            cont.resume(SocialFb(id, email, name))
        }
    }
}
