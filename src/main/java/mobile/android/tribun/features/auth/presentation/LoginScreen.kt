/*
 * Builds the login screen and connects three sign-in paths to the AuthViewModel: username and
 * password through viewModel.login, Google through an activity-result launcher, and Facebook
 * through LoginManager with fbCallback registered on the passed CallbackManager. All three report
 * through the same uiState, so a saveable lastProvider records which path started last. That
 * record decides how the shared Loading and Error states appear: an inline spinner and error text
 * for KOMPAS, or a full-screen dimmed overlay for any other value. One-off effects from
 * viewModel.effect are handled by loginEffect, which is given the same lastProvider state object.
 * Back and close both go to the "START" route with clearAndNavigate when a source is given, and
 * call popUp otherwise.
 */
package mobile.android.tribun.features.auth.presentation

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.mixpanel.android.sessionreplay.extensions.mpReplaySensitive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.auth.domain.model.ProviderTag
import mobile.android.tribun.features.auth.presentation.components.FacebookLoginButton
import mobile.android.tribun.services.AuthResultContract
import mobile.android.tribun.features.auth.presentation.state.LoginUiState
import mobile.android.tribun.shared.common.utils.findActivity
import mobile.android.tribun.shared.ui.components.CustomButton
import mobile.android.tribun.shared.ui.components.CustomLoadingButton
import mobile.android.tribun.ui.screens.login.GoogleLoginButton
import mobile.android.tribun.ui.screens.login.widgets.CustomTextField
import mobile.android.tribun.shared.ui.theme.BlueTribun as blueTribun
import mobile.android.tribun.viewmodels.AnalyticsViewModel

@Composable
fun LoginScreen(
    modifier: Modifier,
    viewModel: AuthViewModel = hiltViewModel(),
    source: String?,
    callbackManager: CallbackManager,
    appState: DorvanoAppState,
    analyticsViewModel: AnalyticsViewModel = hiltViewModel()
) {
    // Collected with lifecycle awareness, so updates are only gathered while the screen's
    // lifecycle is at least STARTED; every new state recomposes the whole screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    // Track provider untuk loading per-button (persist across config changes)
    val lastProvider = rememberSaveable { mutableStateOf<ProviderTag?>(null) }

    // The Unit key makes this collector start once when the screen enters composition, not on each
    // recomposition. collectLatest cancels the handler for an earlier effect if a newer one
    // arrives before it finishes.
    LaunchedEffect(Unit) { viewModel.effect.collectLatest(loginEffect(appState, analyticsViewModel, lastProvider)) }
    // Runs once per entry into composition, so the session check and the screen-view event fire
    // each time the screen is shown again, but not on recomposition.
    LaunchedEffect(Unit) {
        viewModel.checkSessionNBS()
        analyticsViewModel.trackScreen("LoginScreen", "LoginScreen")
    }

    // Intercepts the system back press with the same branching as the close icon below; change
    // both together so they stay consistent.
    BackHandler {
        if (source != null) appState.clearAndNavigate(
            "START"
        ) else appState.popUp()
    }

    // Google Sign-In
    val authResultLauncher = rememberLauncherForActivityResult(contract = AuthResultContract()
    ) { task ->
        try {
            // getResult with ApiException::class.java throws that exception when sign-in failed,
            // which sends control to the catch block. A null task also gives a null account and
            // takes the no-account path.
            val account: GoogleSignInAccount? = task?.getResult(ApiException::class.java)
            if (account == null) {
                // The result callback is a plain function that runs outside composition, so the
                // work is launched on appState.coroutineScope.
                appState.coroutineScope.launch { onGoogleNoAccount(appState) }
            } else {
                // Set again before the login starts, so the Loading state that follows is drawn as
                // the overlay instead of the KOMPAS inline spinner.
                lastProvider.value = ProviderTag.GOOGLE
                appState.coroutineScope.launch { onGoogleSignedIn(viewModel, account) }
            }
        } catch (e: ApiException) {
            appState.coroutineScope.launch { onGoogleSignInError(appState, e) }
        }
    }

    // Facebook Login
    val fbCallback = remember {
        object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // The provider is marked before loginFacebook runs, so the Loading it triggers
                // shows the overlay and not the inline spinner.
                lastProvider.value = ProviderTag.FACEBOOK
                viewModel.loginFacebook(result.accessToken)
            }
            override fun onCancel() { appState.coroutineScope.launch { onFacebookCancel(appState) } }
            override fun onError(error: FacebookException) { appState.coroutineScope.launch { onFacebookError(appState, error) } }
        }
    }

    // Keyed on callbackManager, so the callback is registered again if a different manager
    // instance is passed in.
    DisposableEffect(callbackManager) {
        LoginManager.getInstance().registerCallback(callbackManager, fbCallback)
        onDispose { }
    }

    // Derived again on every recomposition. It gates the IME Done action, the Google and Facebook
    // clicks, and their enabled flags.
    val isLoading = uiState is LoginUiState.Loading
    // Saveable, so the show-password toggle survives configuration changes.
    var showPassword by rememberSaveable { mutableStateOf(false) }

    // This outer Box always fills the screen, whatever modifier is passed in, so the loading
    // overlay drawn later can cover everything.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifier is applied here, to the scrolling column, and not to the outer
        // Box.
        Column(
            modifier = modifier
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Aligning the Row to End inside a Start-aligned column puts the close icon at the top
            // right.
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(R.drawable.baseline_close),
                    contentDescription = "Close",
                    modifier = Modifier.clickable {
                        // The skip_signin event is tracked before leaving, using the same
                        // navigation rule as the back handler.
                        analyticsViewModel.trackEvent("skip_signin", emptyMap())
                        if (source != null) appState.clearAndNavigate(
                            "START"
                        ) else appState.popUp()
                    })
            }

            Text(
                text = "Tribun Network ID",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 16.dp),
                fontWeight = FontWeight.Bold,
                fontSize = 24.sp,
                style = MaterialTheme.typography.headlineSmall
            )

            Text(
                text = "Login dengan Tribun Network ID untuk menggunakan layanan-layanan dari Tribun Network.",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(24.dp))

            // The text is read from and written to the view model's own state holders, not to
            // uiState. mpReplaySensitive(true) marks the field as sensitive for Mixpanel session
            // replay.
            CustomTextField(
                modifier = Modifier.mpReplaySensitive(true),
                value = viewModel.username.value,
                onValueChange = { viewModel.username.value = it },
                txtLabel = "",
                txtPlaceholder = "Tribun Network ID"
            )

            val password = viewModel.password.value
            // The password stays masked unless the eye icon has switched showPassword on.
            val visibilityTransformation =
                if (showPassword) VisualTransformation.None else PasswordVisualTransformation()
            CustomTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .mpReplaySensitive(true)
                    .padding(bottom = 16.dp),
                value = password,
                onValueChange = { viewModel.password.value = it },
                txtLabel = "",
                txtPlaceholder = "Password",
                trailingIcon = {
                    val icon: ImageVector =
                        if (showPassword) Icons.Filled.Visibility else Icons.Filled.VisibilityOff
                    val tint: Color =
                        if (showPassword) colorResource(R.color.blue_tribun) else colorResource(R.color.blue_tribun)
                    IconButton(onClick = { showPassword = !showPassword }) {
                        Icon(imageVector = icon, contentDescription = null, tint = tint)
                    }
                },
                visualTransformation = visibilityTransformation,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password, imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (!isLoading) {
                            // Does the same as the Login button: it marks KOMPAS, calls login and
                            // clears focus. Its only guard is isLoading, so unlike the button it
                            // does not also require both fields to be non-empty.
                            lastProvider.value = ProviderTag.KOMPAS
                            viewModel.login(); focusManager.clearFocus()
                        }
                    }),
            )

            // Example: with Loading and KOMPAS, the spinner replaces the button. With Loading and
            // GOOGLE, the button stays and the overlay at the bottom covers it.
            if (isLoading && lastProvider.value == ProviderTag.KOMPAS) {
                CustomLoadingButton()
            } else {
                CustomButton(
                    onClick = {
                        lastProvider.value = ProviderTag.KOMPAS
                        viewModel.login(); focusManager.clearFocus()
                    },
                    text = "Login",
                    enable = viewModel.username.value.isNotEmpty() && viewModel.password.value.isNotEmpty(),
                )
                // The inline error only appears for the KOMPAS path. An Error that follows a
                // Google or Facebook attempt shows nothing here, because lastProvider is then
                // GOOGLE or FACEBOOK.
                if (uiState is LoginUiState.Error && lastProvider.value == ProviderTag.KOMPAS) {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = (uiState as LoginUiState.Error).message,
                        color = Color.Red,
                        fontSize = 12.sp
                    )
                }
            }

            Spacer(Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Daftar Tribun Network ID?",
                    modifier = Modifier.clickable {
                        // The analytics event is sent before navigating to the register route.
                        analyticsViewModel.trackEvent("sign_up", emptyMap())
                        appState.navigate("REGISTER")
                    },
                    color = blueTribun,
                    fontSize = 12.sp,
                    style = MaterialTheme.typography.bodyLarge
                )

                Text(
                    text = " atau ", fontSize = 12.sp, style = MaterialTheme.typography.bodyLarge
                )

                Text(
                    text = "lupa password?",
                    modifier = Modifier.clickable {
                        // The analytics event is sent before navigating to the forgot-password
                        // route.
                        analyticsViewModel.trackEvent("forgot_password", emptyMap())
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
                HorizontalDivider(
                    modifier = Modifier.weight(1f),
                    thickness = DividerDefaults.Thickness,
                    color = DividerDefaults.color
                )

                // With weights 1, 0.5 and 1, the "atau" label takes 0.5/2.5, or 20%, of the row
                // width, and each divider takes 40%.
                Text(
                    text = "atau",
                    modifier = Modifier.weight(0.5f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )

                HorizontalDivider(
                    modifier = Modifier.weight(1f),
                    thickness = DividerDefaults.Thickness,
                    color = DividerDefaults.color
                )
            }

            Text(
                text = "Login Tribun Network ID dengan Akun ini",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            Spacer(Modifier.height(16.dp))

            // GOOGLE
            GoogleLoginButton(
                onClick = {
                    if (!isLoading) {
                        lastProvider.value = ProviderTag.GOOGLE
                        // The isLoading guard stops a second sign-in from starting while one is
                        // already in progress. The provider is marked before the Google flow
                        // opens.
                        authResultLauncher.launch(1)
                    }
                },
                modifier = Modifier, enabled = !isLoading
            )

            Spacer(Modifier.height(8.dp))
            // FACEBOOK
            FacebookLoginButton(
                onClick = {
                    if (!isLoading) {
                        lastProvider.value = ProviderTag.FACEBOOK
                        // When no Activity is found, nothing is launched, but lastProvider stays
                        // FACEBOOK.
                        val activity = context.findActivity()
                        if (activity != null) {
                            // Asks for the email and public_profile read permissions. The outcome
                            // comes back through fbCallback, registered above.
                            LoginManager.getInstance()
                                .logInWithReadPermissions(activity, listOf("email", "public_profile"))
                        }
                    }
                },
                modifier = Modifier, enabled = !isLoading
            )

            Spacer(Modifier.height(24.dp))

            val annotatedPrivacyString = buildAnnotatedString {
                append("Dengan login di Tribun Network ID, Anda menyetujui bahwa data dan informasi Tribun Network ID akan digunakan untuk memberikan layanan sesuai")
                // The annotation with tag "privacy" is opened here and closed by pop(), so it
                // covers only the styled " Kebijakan Data Pribadi Tribun Network" span and not the
                // sentence before it.
                pushStringAnnotation(tag = "privacy", annotation = "internal")
                withStyle(style = SpanStyle(color = Color(0xFF0967B2))) {
                    append(" Kebijakan Data Pribadi Tribun Network")
                }
                pop()
            }

            Box(
                modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center
            ) {
                // Holds the latest TextLayoutResult from onTextLayout so the tap handler can use
                // it. It is null until the first layout pass.
                val textLayoutState = remember { mutableStateOf<TextLayoutResult?>(null) }
                Text(
                    annotatedPrivacyString,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .pointerInput(Unit) {
                            detectTapGestures(
                                onTap = privacyTapHandler(
                                    annotatedPrivacyString, textLayoutState, appState
                                )
                            )
                        },
                    onTextLayout = { textLayoutState.value = it },
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        // Drawn after the Column inside the Box, so it sits on top of the form. Example: Loading
        // with lastProvider null gives null != KOMPAS, which is true, so the overlay shows even
        // when no button was pressed.
        if (isLoading && lastProvider.value != ProviderTag.KOMPAS) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = Color.White)
            }
        }
    }
}
