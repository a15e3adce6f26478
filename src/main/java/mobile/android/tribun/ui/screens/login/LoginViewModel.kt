/*
 * Drives sign-in for a Compose login screen by three routes: username and password, a Google ID
 * token, and a Facebook Graph profile. Each route calls a UserRepository login endpoint and saves
 * the returned user and token in UserPreference. It then passes the token to callUserCookies,
 * which encrypts the session values and stores cookies from two endpoints, and finally sends any
 * stored FCM token to FCMRepository. The password route reports through uiState and a Boolean
 * callback, while both social routes report through sosmedLoginState.
 */
package mobile.android.tribun.ui.screens.login

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.Profile
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobile.android.tribun.UIState
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.domain.auth.mapper.toMapper
import mobile.android.tribun.repositories.FCMRepository
import mobile.android.tribun.repositories.UserRepository
import mobile.android.tribun.services.DorvanoException
import mobile.android.tribun.utils.CrytoGraph
import mobile.android.tribun.utils.Util
import mobile.android.tribun.viewmodels.BaseViewModel
import retrofit2.HttpException
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val userPreference: UserPreference,
    private val gson: Gson,
    private val fcmRepository: FCMRepository,
    private val dataPreference: DataPreference,
    @ApplicationContext val context: Context,
) : BaseViewModel() {

    /**
     * Compose state bound to the form fields; login reads their values at the moment it runs, not
     * when the screen was built.
     */
    val username = mutableStateOf("")
    val password = mutableStateOf("")

    /**
     * Only login writes this, moving it from None to Loading and then to Success or Error.
     */
    var uiState: UIState by mutableStateOf(UIState.None)
        private set

    /**
     * Written by the Google and Facebook routes; internal set also lets other code in this module
     * reset it.
     */
    var sosmedLoginState: UIState by mutableStateOf(UIState.None)
        internal set

    fun login(
        isLoggedin: (isLoggedIn: Boolean) -> Unit
    ) {
        // The callback gets true only when the server accepts the login and callUserCookies
        // reports success. Every other handled branch passes false before setting Error.
        viewModelScope.launch {
            uiState = UIState.Loading
            try {
                // The server receives the Util.md5 digest of the password, not the typed text.
                val md5Pass = Util.md5(password.value)
                val response = userRepository.login(username.value, md5Pass)
                if (response.status) {
                    val user = response.user
                    // The user is saved only when the response carries a token.
                    response.token?.let { userPreference.save(user.toMapper("kompasid"), it, response.expireAt, loginWith = "kompasid") }
                    // The token is base64-encoded by CrytoGraph before the cookie step, as in the
                    // Google route.
                    val encToken: String = CrytoGraph.base64EncToken(response.token!!)
                    // A login the server accepted still ends in Error when cookie storage fails,
                    // because complete.status alone decides the outcome.
                    val complete = callUserCookies(encToken, response.expireAt, context, "kompasid")
                    val token = dataPreference.tokenFCM
                    // FCM registration runs before the cookie result is checked, so it happens
                    // whether or not cookies were stored.
                    token?.let { fcmRepository.sendRegistrationToServer(token) }
                    if (complete.status) {
                        isLoggedin(true)
                        uiState = UIState.Success()
                    } else {
                        isLoggedin(false)
                        Log.d("LOGIN ERROR", complete.message)
                        uiState = UIState.Error(complete.message)
                    }
                } else {
                    isLoggedin(false)
                    Log.d("LOGIN ERROR", "status false")
                    uiState = UIState.Error(response.message.toString())
                }
            } catch (ex: DorvanoException) {
                Log.d("LOGIN ERROR", ex.toString())
                isLoggedin(false)
                uiState = UIState.Error(ex.message)
            } catch (ex: HttpException) {
                Log.d("LOGIN ERROR 2", ex.toString())
                isLoggedin(false)
                uiState = UIState.Error(ex.message)
            }
        }
    }

    // Encrypts the session values and stores the cookies returned by both cookie endpoints.
    internal suspend fun callUserCookies(token: String?, expireAt: Long, context: Context, loginWith: String): CookieComplete {
        Log.d("DANA", "loginWith: $loginWith, expireAt: $expireAt")
        val tokenEnc = token?.let { CrytoGraph.integrateEncryp(it, context) }
        val loginWithEnc = CrytoGraph.integrateEncryp(loginWith, context)
        val expireAtEnc = CrytoGraph.integrateEncryp(expireAt.toString(), context)
        Log.d("DANA", "TokenEnc present: ${tokenEnc != null}")
        Log.d("DANA", "loginWithEnc : $loginWithEnc")
        Log.d("DANA", "expireAtEnc $expireAtEnc")
        // A null token or any value that CrytoGraph fails to encrypt returns status false without
        // calling either cookie endpoint.
        if (tokenEnc == null || loginWithEnc == null || expireAtEnc == null) {
            Log.d("DANA ERROR", "ada value yg null")
            return CookieComplete(status = false, message = "ada value yg null")
        }
        try {
            // Set-Cookie headers are saved only when the body status is exactly true. Comparing
            // with true also treats a null status as failure.
            val responseCookies = userRepository.setCookie(tokenEnc, loginWithEnc, expireAtEnc)
            val body = responseCookies.body
            if (body.status == true) {
                val cookies = responseCookies.headers.values("Set-Cookie")
                Log.d("DANA", "cookies ${cookies.size}")
                userPreference.saveSession(cookies)
            }

            // The second endpoint is called even when the first one did not report success.
            val responseTjbCookie = userRepository.setTjbCookie(tokenEnc, loginWithEnc, expireAtEnc)
            Log.d("DANA", "responseTjbCookie $responseTjbCookie")

            // This body reports status as a number, so success means the value 1.0.
            if (responseTjbCookie.body.status == 1.0) {
                val cookiesTjb = responseTjbCookie.headers.values("Set-Cookie").toMutableList()
                // Two body fields are appended as name=value entries, so three Set-Cookie headers
                // produce a saved list of five.
                cookiesTjb.add("kmps_usrid=${responseTjbCookie.body.kmpsUsrid}")
                cookiesTjb.add("XKMPSS=${responseTjbCookie.body.xKMPSS}")
                Log.d("DANA", "cookiesTjb ${cookiesTjb.size}")
                userPreference.saveTjbSession(cookiesTjb)
            }

            // Status is true whenever neither call throws, even if neither status check matched
            // and nothing was saved.
            return CookieComplete(status = true, message = "Cookie tersimpan di local")
        } catch (e: Exception) {
            // Any exception from either endpoint or from saving collapses into a generic false
            // result.
            Log.d("DANA ERROR", e.message.toString())
            return CookieComplete(status = false, message = "something went wrong")
        }
    }

    /**
     * Carries the cookie step's outcome back to the login routes, which turn status and message
     * into UI state.
     */
    data class CookieComplete(
        val status: Boolean,
        val message: String
    )

    /**
     * Serialized with Gson into the JSON profile sent alongside the Facebook access token.
     */
    data class SocialFb(
        val id: String,
        val email: String,
        val name: String
    )

    /**
     * The value checked is the account's idToken, not its email. When it is null or empty, this
     * throws synchronously to the caller instead of setting sosmedLoginState.
     */
    fun performLoginGoogle(account: GoogleSignInAccount) {
        val email = account.idToken
        Log.d("GOOGLE LOGIN ", account.toString())
        if (email == null || email.isEmpty()) {
            throw DorvanoException("Data google tidak lengkap (tidak ada email/id)")
        }
        loginGoogle(email)
    }

    private fun loginGoogle(tokenId: String) {
        viewModelScope.launch {
            sosmedLoginState = UIState.Loading
            try {
            val response = userRepository.loginGoogle(tokenId)
            Log.d("GOOGLE", "SSO RESPONSE $response")
            if (response.status) {
                val user = response.user
                // The account record sits one level down in response.user. When it is null, the
                // state becomes Error and nothing is saved.
                val userAcc = response.user?.user
                val token = response.tokenEE
                userAcc?.let {
                    userPreference.save(userAcc.toMapper("google"), token = token, expireAt = response.expireAt, loginWith = "google")
                    val encToken: String = CrytoGraph.base64EncToken(token)
                    val complete = callUserCookies(encToken, response.expireAt, context, "google")
                    val fcmToken = dataPreference.tokenFCM
                    fcmToken?.let { fcmRepository.sendRegistrationToServer(it) }
                    // The current id is used unless it is null or empty, in which case the old id
                    // is used. For example, "" and "123" yield "123", and when both are missing
                    // the state becomes Error.
                    val mykompasId = if (user?.user?.mykompasId.isNullOrEmpty()) {
                        user?.user?.oldMykompasId
                    } else {
                        user?.user?.mykompasId
                    }
                    // Cookie failure takes precedence over a missing id, and success needs both a
                    // stored cookie and an id.
                    sosmedLoginState = if (!complete.status) {
                        UIState.Error(complete.message)
                    } else if (mykompasId == null) {
                        UIState.Error("id tidak ditemukan")
                    } else {
                        UIState.SuccessSosmed(mykompasId, kompasLgn = "google")
                    }
                } ?: run { sosmedLoginState = UIState.Error("user tidak ditemukan") }
            } else {
                sosmedLoginState = UIState.Error("status ${response.status}")
            }
            } catch (ex: Exception) {
                Log.d("GOOGLE ERROR", ex.toString())
                sosmedLoginState = UIState.Error(ex.message.toString())
            }
        }
    }

    /**
     * The Graph request completes asynchronously. All repository work happens inside its callback,
     * so this coroutine only builds and starts the request.
     */
    fun loginFacebook(accessToken: AccessToken, profile: Profile) {
        viewModelScope.launch {
            sosmedLoginState = UIState.Loading
            val request = GraphRequest.newMeRequest(
                accessToken
            ) { `object`, response ->
                var email: String? = null
                var name: String? = null
                var idd: String? = null
                // Keys the response does not contain leave their variables null.
                if (`object` != null) {
                    for (key in `object`.keys()) {
                        when (key) {
                            "id" -> idd = `object`.getString(key)
                            "name" -> name = `object`.getString(key)
                            "email" -> email = `object`.getString(key)
                        }
                    }
                }
                // The backend is called only when id, name and email are all present. Otherwise
                // this callback makes no repository call and does not change sosmedLoginState.
                if (idd != null && name != null && email != null) {
                    // The Graph callback is not a suspending context, so a new coroutine on the
                    // main dispatcher is launched to call the suspend repository functions.
                    viewModelScope.launch(Dispatchers.Main) {
                        val json = SocialFb(idd!!, email!!, name!!)
                        val gson = Gson()
                        val jsonFb = gson.toJson(json)
                        val token = accessToken.token
                        try {
                        val responseFb = userRepository.loginFacebook(token, jsonFb)
                        Log.d("DANA", responseFb.toString())
                        if (responseFb.status) {
                            val userFb = responseFb.user
                            val userAcc = responseFb.user?.user
                            val eeToken = responseFb.token
                            userAcc?.let {
                                userPreference.save(userAcc.toMapper("facebook"), token = eeToken, expireAt = responseFb.expireAt, loginWith = "facebook")
                                // The Facebook token goes to callUserCookies as received, without
                                // the base64 step used by the other two routes.
                                val complete = callUserCookies(eeToken, responseFb.expireAt, context, "facebook")
                                val fcmToken = dataPreference.tokenFCM
                                fcmToken?.let { fcmRepository.sendRegistrationToServer(it) }
                                val mykompasId = if (userFb?.user?.mykompasId.isNullOrEmpty()) {
                                    userFb?.user?.oldMykompasId
                                } else {
                                    userFb?.user?.mykompasId
                                }
                                sosmedLoginState = if (!complete.status) {
                                    UIState.Error(complete.message)
                                } else if (mykompasId == null) {
                                    UIState.Error("id tidak ditemukan")
                                } else {
                                    UIState.SuccessSosmed(mykompasId, kompasLgn = "facebook")
                                }
                            } ?: run { sosmedLoginState = UIState.Error("user tidak ditemukan") }
                        } else {
                            Log.d("FB ERROR", responseFb.message.toString())
                            sosmedLoginState = UIState.Error(responseFb.message)
                        }
                        } catch (ex: Exception) {
                            Log.d("FB ERROR", ex.toString())
                            sosmedLoginState = UIState.Error(ex.message.toString())
                        }
                    }
                }
            }
            // Requesting only these fields keeps the response limited to the three keys the
            // callback reads.
            val parameters = Bundle()
            parameters.putString("fields", "id,name,email")
            request.parameters = parameters
            request.executeAsync()
        }
    }
}
