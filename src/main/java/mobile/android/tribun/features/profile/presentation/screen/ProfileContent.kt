/*
 * Draws the profile page from a User and a nullable subscription response, and reads two
 * StateFlows of ProfileViewModel. subscriptionEnabled shows or hides both the status block and the
 * Langganan row, and showBadgeNewPoint puts a dot on Poin Saya. Every menu row only passes a
 * ProfileAction to onCLick, except Poin Saya, which tells the view model first. The logout button
 * sends a logout analytics event, asks the view model to log out with the user's token and login
 * type, and hands the login type it gets back to a new LogoutHandler.
 */
package mobile.android.tribun.features.profile.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.domain.auth.model.User
import mobile.android.tribun.features.profile.presentation.ProfileViewModel
import mobile.android.tribun.features.profile.presentation.components.SubscriptionStatusInformation
import mobile.android.tribun.features.profile.presentation.constants.ProfileAction
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter
import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * The signed-in profile: picture, name and email, the subscription status when subscriptions are
 * on, one row per profile action, and logout. Logout signs out of the provider the user came in
 * with, then the server session is closed and onClearUser runs.
 */
@Composable
fun ProfileContent(
    user: User,
    subscription: UserProfileResponse?,
    viewModel: ProfileViewModel,
    modifier: Modifier,
    onCLick: (ProfileAction) -> Unit,
    googleSignInClient: GoogleSignInClient?,
    onClearUser: () -> Unit,
    appState: DorvanoAppState,
    analyticsViewModel: AnalyticsViewModel,
) {
    // collectAsState with no initial value starts from each flow's current value and recomposes
    // this screen whenever the value changes.
    val subscriptionEnabled by viewModel.subscriptionEnabled.collectAsState()
    val showBadgeNewPoint by viewModel.showBadgeNewPoint.collectAsState()

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The picture is cropped into a 64dp circle; rememberSafeAsyncImagePainter loads it
            // from profilePicture.
            Image(
                painter = rememberSafeAsyncImagePainter(model = user.profilePicture),
                contentDescription = "Profile picture",
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(12.dp))
            Column {
                // fullName is used unless it is null or blank, and then name is used instead; a
                // null name shows an empty line. For example, a fullName made only of spaces falls
                // through to name.
                Text(
                    text = user.fullName?.takeIf { it.isNotBlank() } ?: user.name.orEmpty(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF25282B)
                )
                // A null email is shown as an empty string.
                Text(text = user.email.orEmpty(), fontSize = 13.sp, color = Color(0xFF52575C))
            }
        }
        Spacer(Modifier.height(16.dp))

        if (subscriptionEnabled) {
            // A null response passes null on, so SubscriptionStatusInformation receives no
            // subscription in that case.
            SubscriptionStatusInformation(subscription = subscription?.subscription)
            Spacer(Modifier.height(16.dp))
        }

        // onLoyaltyClicked runs before the navigation callback, so the view model sees the tap
        // even when onCLick leaves this screen.
        ProfileMenuRow("Poin Saya", badge = showBadgeNewPoint, icon = { ChevronRightIcon() }) {
            viewModel.onLoyaltyClicked()
            onCLick(ProfileAction.MY_POINT)
        }
        ProfileMenuRow("Simpan", icon = { ChevronRightIcon() }) { onCLick(ProfileAction.BOOKMARK) }
        ProfileMenuRow("Tiket Saya", icon = { ChevronRightIcon() }) { onCLick(ProfileAction.MY_TICKET) }
        if (subscriptionEnabled) {
            ProfileMenuRow("Langganan", icon = { ChevronRightIcon() }) { onCLick(ProfileAction.SUBSCRIPTION) }
        }
        ProfileMenuRow("Kebijakan Privasi", icon = { ChevronRightIcon() }) { onCLick(ProfileAction.PRIVACY) }
        ProfileMenuRow("Tentang Aplikasi", icon = { ChevronRightIcon() }) { onCLick(ProfileAction.ABOUT) }
        ProfileMenuRow("Hapus Akun", icon = { ChevronRightIcon() }) { onCLick(ProfileAction.DELETE_ACCOUNT) }

        Spacer(Modifier.height(24.dp))
        // The analytics event is sent before viewModel.logout is called.
        Button(
            onClick = {
                analyticsViewModel.trackEvent("logout", emptyMap())
                viewModel.logout(user.tokenTribun, user.loginwith) { loginWith ->
                    LogoutHandler(onClearUser, googleSignInClient)(loginWith)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(30.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFB9201F))
        ) {
            Text("Keluar", fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * Draws one menu line: a full-width tappable row with the title, an optional badge dot and a
 * trailing icon, followed by a divider, so the last row also ends with a line.
 */
@Composable
private fun ProfileMenuRow(
    title: String,
    badge: Boolean = false,
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the whole 14dp-padded height responds to taps and shows
    // the ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, fontSize = 14.sp, color = Color(0xFF25282B))
            if (badge) {
                Spacer(Modifier.width(6.dp))
                // The badge is an 8dp Spacer painted as a red circle; it carries no text or
                // semantics.
                Spacer(
                    Modifier
                        .size(8.dp)
                        .background(Color(0xFFB9201F), CircleShape)
                )
            }
        }
        // SpaceBetween pushes the icon to the far end of the row, whatever the title's width.
        icon()
    }
    HorizontalDivider(color = Color(0xFFE8E8E8))
}
