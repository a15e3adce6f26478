/*
 * Launches the Google sign-in screen using the client from Util, with the Int input attached as an
 * "input" extra. On RESULT_OK it turns the returned intent into the sign-in Task. Any other result
 * code is logged and yields null, so callers must handle null.
 */
package mobile.android.tribun.services

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import mobile.android.tribun.utils.Util

class AuthResultContract : ActivityResultContract<Int, Task<GoogleSignInAccount>?>() {
    override fun createIntent(context: Context, input: Int): Intent {
        return Util.getGoogleSignInClient(context).signInIntent.putExtra("input", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Task<GoogleSignInAccount>? {
        Log.d("AUTHCONTACT RESULT ", resultCode.toString())
        // A cancelled or failed screen gives a code other than RESULT_OK and falls through to the
        // null return.
        if (resultCode == Activity.RESULT_OK) {
            return GoogleSignIn.getSignedInAccountFromIntent(intent)
        } else {
            Log.d("AUTHCONTACT ERROR ", resultCode.toString())
        }
        return null
    }
}
