/*
 * Renders the login screen in Compose and sends three sign-in paths into LoginViewModel: username
 * and password, Google through an activity-result launcher, and Facebook through LoginManager with
 * a callback registered on the passed CallbackManager. The password path calls viewModel.login
 * with the isLoggedIn callback. The Google and Facebook paths call view-model methods, and a
 * LaunchedEffect on sosmedLoginState turns its success or error into analytics, isLoggedIn and
 * onError calls. uiState decides whether a loading button or the login button is drawn and which
 * error text appears under it. Close, register, forgot-password and privacy taps all navigate
 * through appState, and GoogleLoginButton is the styled button used for the Google path.
 */
package mobile.android.tribun.ui.screens.login

import android.app.Activity
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.launch
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.UIState
import mobile.android.tribun.services.AuthResultContract
import mobile.android.tribun.ui.screens.login.widgets.CustomButton
import mobile.android.tribun.ui.screens.login.widgets.CustomLoadingButton
import mobile.android.tribun.ui.screens.login.widgets.CustomTextField
import mobile.android.tribun.ui.theme.BlueTribun as blueTribun
import mobile.android.tribun.ui.widgets.FacebookLoginButton
import mobile.android.tribun.utils.Util
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * source decides where the close icon leads. isLoggedIn is both passed to viewModel.login and
 * called with true or false by the social-login effect. onError receives the Google failure text
 * and the social-login failure message.
 */
@Composable
fun LoginScreen(
    modifier: Modifier,
    googleAuthUiClient: GoogleAuthUiClient,
    viewModel: LoginViewModel = hiltViewModel(),
    signInViewModel: SignInViewModel = hiltViewModel(),
    isLoggedIn: (Boolean) -> Unit,
    onError: (String) -> Unit,
    source: String?,
    callbackManager: CallbackManager,
    appState: DorvanoAppState,
    analyticsViewModel: AnalyticsViewModel = hiltViewModel()
) {
    // Both states are copied into locals so that the is-checks below can smart-cast them, which
    // gives access to uiState.msg and uiSosmedState.kompasLgn on a stable value.
    val uiState = viewModel.uiState
    val uiSosmedState = viewModel.sosmedLoginState
    // Holds the last Google sign-in failure text. It is reset to null before each Google launch
    // and is only handed to onError, never drawn on screen.
    var errorText by remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    // This is a remembered value, so it survives recomposition. It is assigned only by the
    // Facebook callback below. onDispose stops whatever tracker it currently holds.
    var profileTracker by remember { mutableStateOf<ProfileTracker?>(null) }

    // Keyed on Unit, so the body runs once when the screen enters composition and onDispose runs
    // once when it leaves; the two log calls mark those points.
    DisposableEffect(key1 = Unit) {
        Log.d("RENATA","loginScreen")

        onDispose {
            Log.d("RENATA","loginScreen Dispose")
            profileTracker?.stopTracking()
        }
    }

    // Runs once on entry and only logs when googleAuthUiClient already returns a signed-in user;
    // it neither navigates nor changes any state.
    LaunchedEffect(Unit) {
        if (googleAuthUiClient.getSignedInUser() != null) {
            Log.d("LOGIN", "sudah login")
        }
    }

    // Toggled by the trailing eye icon. false masks the password with
    // PasswordVisualTransformation, and true shows it as typed.
    var showPassword by remember { mutableStateOf(false) }
    // Bound to this composition, so a Google login coroutine launched from the result callback is
    // cancelled if the screen leaves composition before it finishes.
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // Starts Google sign-in through AuthResultContract and receives a task.
    // getResult(ApiException::class.java) throws ApiException for a failed sign-in, which the
    // catch turns into a message. A null task gives a null account through the safe call and takes
    // the null branch.
    val authResultLauncher = rememberLauncherForActivityResult(
        contract = AuthResultContract(),
        onResult = { task ->
            try {
                val account = task?.getResult(ApiException::class.java)
                Log.d("ACCOUNT", account.toString())
                if (account == null) {
                    errorText = "Google sign in failed: Account is null"
                    // errorText was assigned on the line above, so the !! here cannot throw.
                    onError(errorText!!)
                } else {
                    // The result callback does not run inside a coroutine, so the Google login is
                    // launched in coroutineScope rather than called directly.
                    coroutineScope.launch {
                        viewModel.performLoginGoogle(account)
                    }
                }
            } catch (e: ApiException) {
                errorText = "Google sign in failed: " + e.message
                onError(errorText!!)
            }
        }
    )

    // Restarts each time sosmedLoginState changes to an unequal value. On SuccessSosmed it logs a
    // sign_in event whose loginType is kompasLgn passed through Util's ucFirst, then reports
    // success. On Error it reports failure with a fixed message. Any other state does nothing.
    LaunchedEffect(key1 = uiSosmedState) {
        if (uiSosmedState is UIState.SuccessSosmed) {
            Log.d("SOCIAL", "Success to login ${uiSosmedState}")
            analyticsViewModel.trackEvent(
                "sign_in", mapOf<String, String>(
                    Pair("loginType",
                        with(Util) { uiSosmedState.kompasLgn.ucFirst() }
                    )
                )
            )
            isLoggedIn(true)
        } else if(uiSosmedState is UIState.Error) {
            Log.d("SOCIAL", "Failed to login")
            isLoggedIn(false)
            onError("Login failed")
        }
    }

    val scrollState = rememberScrollState()

    // Vertical scrolling keeps every control reachable when the content is taller than the space
    // the modifier leaves.
    Column(
        modifier = modifier
            .padding(16.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.align(Alignment.End),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.baseline_close),
                contentDescription = "Close",
                modifier = Modifier
                    .clickable {
                        Log.d("RENATA","close click $source")
                        analyticsViewModel.trackEvent(
                            "skip_signin",
                            emptyMap()
                        )
                        // Sends skip_signin first. Any non-null, non-empty source, including
                        // onboard and profile, clears the stack to START. A null or empty source
                        // only pops this screen.
                        if(!source.isNullOrEmpty() || source == "onboard" || source == "profile"){
                            appState.clearAndNavigate("START")
                        }else{
                            appState.popUp()
                        }

                    }
            )
        }

        Text(
            "Tribun Network ID",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 16.dp),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            "Login dengan Tribun Network ID untuk menggunakan layanan-layanan dari Tribun Network.",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(24.dp))

        // viewModel.login is called without credentials, so the typed values reach it only through
        // viewModel.username and viewModel.password.
        CustomTextField(
            value = viewModel.username.value,
            onValueChange = { viewModel.username.value = it },
            txtLabel = "Tribun Network ID",
            txtPlaceholder = "Email"
        )

        // Done on the keyboard runs the same viewModel.login as the button. Unlike the button, it
        // sends no sign_in event and is not gated on both fields being non-empty.
        CustomTextField(
            value = viewModel.password.value,
            onValueChange = { viewModel.password.value = it },
            txtLabel = "Password",
            txtPlaceholder = "**********",
            visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    viewModel.login(isLoggedIn)
                    focusManager.clearFocus()
                }
            ),
            trailingIcon = {
                val image = if (showPassword) Icons.Filled.Visibility else Icons.Filled.VisibilityOff
                val color = colorResource(id = R.color.blue_tribun)
                IconButton(onClick = {
                    showPassword = !showPassword
                }) {
                    Icon(
                        imageVector = image,
                        contentDescription = "Toggle Password Visibility",
                        tint = color
                    )
                }
            }
        )

        // While uiState is Loading the login button is replaced by the loading variant, and the
        // error text below is not shown.
        if (uiState is UIState.Loading) {
            CustomLoadingButton()
        } else {
            // The button is enabled only when both fields hold at least one character; for
            // example, a filled username with an empty password leaves it disabled. A click logs
            // sign_in with loginType TribunNetworkID before calling login and then clears focus to
            // close the keyboard.
            CustomButton(
                onClick = {
                    analyticsViewModel.trackEvent("sign_in", mapOf<String, String>(
                        Pair("loginType", "TribunNetworkID")) )
                    viewModel.login(isLoggedIn)
                    focusManager.clearFocus()
                }, text = "Login",
                enable = (viewModel.username.value).length > 0 && (viewModel.password.value).length > 0
            )
            // An Error state shows its msg when it is non-null, otherwise a fixed generic message,
            // in small red text under the button.
            if (uiState is UIState.Error) {
                Spacer(Modifier.height(8.dp))
                if (uiState.msg != null) {
                    Text(
                        "${uiState.msg}",
                        color = Color.Red,
                        fontSize = 12.sp,
                    )
                } else {
                    Text(
                        "Terjadi kesalahan, Mohon cek koneksi Internet dan ulang kembali login nya.",
                        color = Color.Red,
                        fontSize = 12.sp,
                    )
                }

            }
        }

        Spacer(Modifier.height(16.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Each link sends its own analytics event before navigating: this one sends sign_up
            // and goes to REGISTER.
            Text(
                "Daftar Tribun Network ID?",
                modifier = Modifier
                    .clickable {
                        analyticsViewModel.trackEvent(
                            "sign_up",
                            emptyMap()
                        )
                        appState.navigate("REGISTER")
                    },
                color = blueTribun,
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                " atau ",
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodyLarge
            )
            // Sends forgot_password, then navigates to FORGET_PASSWORD.
            Text(
                "lupa password?",
                modifier = Modifier
                    .clickable {
                        analyticsViewModel.trackEvent(
                            "forgot_password",
                            emptyMap()
                        )
                        appState.navigate("FORGET_PASSWORD")
                    },
                color = blueTribun,
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two dividers weigh 1 each and the label weighs 0.5, so the row splits 2:1:2. The
            // label gets 0.5 / 2.5 = one fifth of the width and each line gets two fifths.
            Divider(
                modifier = Modifier.weight(1f)
            )
            Text(
                "atau",
                modifier = Modifier.weight(0.5f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            Divider(
                modifier = Modifier.weight(1f)
            )
        }

        Text(
            "Login Tribun Network ID dengan Akun ini",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )


        Spacer(Modifier.height(16.dp))

        // Clears the previous Google error, then starts the flow whose result arrives in
        // authResultLauncher's onResult.
        GoogleLoginButton(modifier = Modifier, onClick = {
            errorText = null
            authResultLauncher.launch(1)
        })


        Spacer(Modifier.height(8.dp))


        // Each tap requests email and public_profile permissions on the current Activity and then
        // registers a FacebookCallback on LoginManager with callbackManager. The success path
        // needs both an access token and a Profile, because loginFacebook takes both.
        FacebookLoginButton(
            modifier = Modifier,
            onClick = {

                val loginManager: LoginManager = LoginManager.getInstance()
                loginManager.logInWithReadPermissions(context as Activity, listOf("email", "public_profile"))
                LoginManager.getInstance()
                    .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                        override fun onSuccess(result: LoginResult) {
                            Log.d("RENATA","FBLogin success")
                            // The token is kept in a local so that the tracker's later callback
                            // can pass this same token together with the profile it receives.
                            val accessToken = result.accessToken

                            val fbProfile: Profile? = Profile.getCurrentProfile()
                            Log.d("RENATA","FBLogin success -> $fbProfile")
                            // Profile.getCurrentProfile() can still be null right after a Facebook
                            // login. A ProfileTracker starts tracking when it is constructed, and
                            // it calls loginFacebook once a non-null profile arrives. It stops
                            // tracking after that first login, and onDispose stops it if the
                            // screen leaves before the profile arrives.
                            if (fbProfile == null) {
                                // Profile not loaded yet: log in once the tracker reports it
                                profileTracker =
                                    object : ProfileTracker() {
                                        // Called for every profile change while tracking. A null
                                        // newProfile is ignored and tracking continues until a
                                        // real profile arrives.
                                        override fun onCurrentProfileChanged(
                                            oldProfile: Profile?,
                                            newProfile: Profile?
                                        ) {
                                            Log.d("RENATA","FBLogin success prfileTracker -> $newProfile")
                                            if (newProfile != null) {
                                                stopTracking()
                                                viewModel.loginFacebook(
                                                    accessToken, newProfile
                                                )
                                            }
                                        }
                                    }
                            } else {
                                // The profile is already loaded, so login happens at once and no
                                // tracker is created.
                                viewModel.loginFacebook(
                                    accessToken, fbProfile
                                )
                            }
                        }

                        // Cancel and error only log. Neither calls onError nor isLoggedIn, so the
                        // screen stays as it was.
                        override fun onCancel() {
                            Log.d("RENATA","FBLogin cancel")
                        }

                        override fun onError(error: FacebookException) {
                            Log.d("RENATA","FBLogin error $error")

                        }
                    })
            },
        )


        Spacer(Modifier.height(24.dp))


        // The tag only marks which span is clickable. The click handler checks for the tag and
        // navigates to PRIVACY, and it never reads the annotation's value.
        val privacyTag = "privacy"
        // Text is appended in order: the plain sentence first, then the blue policy phrase between
        // pushStringAnnotation and pop. As a result, only that phrase carries the privacy tag.
        val annotatedText = buildAnnotatedString {
            append("Dengan login di Tribun Network ID, kamu menyetujui bahwa data dan informasi Tribun Network ID milikmu akan digunakan untuk memberikan layanan sesuai")
            pushStringAnnotation(tag = privacyTag, annotation = "https://google.com")
            withStyle(
                style = SpanStyle(
                    color = Color(0xFF0967B2),
                )
            ) {
                append(" Kebijakan Data Pribadi Tribun Network")
            }
            pop()
        }

        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxWidth(), // This ensures the Box takes the full width
        ) {
            ClickableText(
                text = annotatedText,
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.bodyMedium,
                onClick = remember(annotatedText, appState) {
                    { offset: Int ->
                        // Check if the click offset is within the "privacy" annotation
                        val annotation = annotatedText.getStringAnnotations(privacyTag, offset, offset)
                            .firstOrNull()
                        // Querying the zero-width range at the tapped offset returns the
                        // annotations covering that character. A tap on the plain sentence gives
                        // an empty list, so firstOrNull yields null and nothing happens.
                        if (annotation != null) {
                            appState.navigate("PRIVACY")
                        }
                    }
                }
            )
        }

    }
}

/**
 * Draws a full-width, 50 dp tall rounded button with a white fill, black content and a thin gray
 * border. enabled defaults to true, and LoginScreen never passes it. The icon's 8 dp end padding
 * plus the 10 dp spacer put 18 dp between the icon and the label.
 */
@Composable
fun GoogleLoginButton(modifier: Modifier = Modifier, onClick: () -> Unit, enabled: Boolean = true) {
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp),
        shape = RoundedCornerShape(30.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = Color.Black,
        ),
        border = BorderStroke(0.5.dp, Color.Gray)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_google_bw),
            contentDescription = "Google Icon",
            modifier = Modifier.padding(end = 8.dp),
            tint = Color.Black
        )
        Spacer(Modifier.size(10.dp))
        Text(
            "Login dengan Google",
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
