/*
 * Provides a login wall shown over content when no user session is stored. The session comes from
 * UserPreference.flowSessionUser, which is collected as state. The wall appears only once that
 * value has loaded and reports empty. The appState overload reads the current route and turns the
 * wall's single button into navigation to the login route built from it. The lambda overload just
 * reports the tap.
 */
package mobile.android.tribun.ui.general

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.Gson
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.R
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.features.auth.presentation.navigation.AuthRoute
import mobile.android.tribun.shared.ui.theme.BlackSubtitle
import mobile.android.tribun.shared.ui.theme.BlackTitle
import mobile.android.tribun.shared.ui.theme.BlueTribun

/**
 * Login wall over article and video content: while no session is stored it covers the content
 * and offers only "Masuk"; it has no close. Nothing is drawn for a logged-in user, and nothing
 * until the stored session has been read.
 */
@Composable
fun ContentLimitation(appState: DorvanoAppState) {
    // The route is read during composition and handed to AuthRoute.Login.build. It is null when no
    // destination is current.
    val route = appState.navController.currentDestination?.route
    // Only true leads to navigation, and the wall itself only ever passes true.
    ContentLimitation(onFinish = { login -> if (login) appState.navigate(AuthRoute.Login.build(route)) })
}

/** The same wall; "Masuk" calls [onFinish] with true, and the caller opens the login screen. */
@Composable
fun ContentLimitation(onFinish: (Boolean) -> Unit) {
    val context = LocalContext.current
    // UserPreference is created once per context, so recomposition does not create a new flow and
    // restart collection.
    val session = remember(context) { UserPreference(context, Gson()).flowSessionUser }
    // Until the first value arrives, sessionUser is null.
    val sessionUser by session.collectAsState(initial = null)
    // In the initial null case, null?.isEmpty() is null, which is not true, so the function
    // returns and nothing is drawn. A stored session gives false and also returns. Only a loaded
    // value that reports empty reaches the wall.
    if (sessionUser?.isEmpty() != true) return

    // The scrim covers the whole area in black at 60 percent opacity, and BottomCenter places the
    // card at the bottom edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f))
            // Swallows taps so the content below cannot be used.
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
        contentAlignment = Alignment.BottomCenter
    ) {
        // The white card has only its top corners rounded, so it reads as a bottom sheet over the
        // scrim.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Icon(painter = painterResource(id = R.drawable.lock), contentDescription = null, tint = BlueTribun)
            Spacer(Modifier.height(12.dp))
            Text(
                text = "Masuk untuk melanjutkan",
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp,
                color = BlackTitle,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = "Silakan masuk ke akunmu untuk menikmati konten ini.",
                fontSize = 14.sp,
                color = BlackSubtitle,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(20.dp))
            // This is the wall's only action, and it always passes true.
            Button(
                onClick = { onFinish(true) },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = BlueTribun)
            ) {
                Text(text = "Masuk")
            }
        }
    }
}
