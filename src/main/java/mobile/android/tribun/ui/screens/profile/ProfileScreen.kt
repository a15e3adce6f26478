/*
 * Renders the signed-in user's profile page and routes its menu taps and sign-out. ProfileScreen
 * asks the view model to check the user once, then switches on its uiState. A loading state shows
 * a loading screen, a user state hands the user to NewProfile, the None state sends the app to the
 * login route, and any other state shows an error screen. NewProfile collects the view model's
 * token, login-method and session flows, then lays out the avatar, the name and a card of menu
 * rows; most row taps go to the caller as ProfileAction values, while the delete row navigates by
 * itself. Logging out records an analytics event, then passes the collected token and login method
 * to the view model, and only in its completion callback signs the Google client out and clears
 * navigation back to the start route.
 */
package mobile.android.tribun.ui.screens.profile

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.UIState
import mobile.android.tribun.domain.auth.model.User
import mobile.android.tribun.ui.general.CircleImage
import mobile.android.tribun.ui.general.LoadingScreen
import mobile.android.tribun.ui.theme.GreyLight
import mobile.android.tribun.ui.general.ErrorScreen
import mobile.android.tribun.utils.Util
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * Entry composable for the profile route; it keeps no state of its own and takes everything from
 * viewModel.uiState, so each recomposition re-runs the when below against the state the view model
 * currently exposes. Both view models default to hiltViewModel(), which resolves them from the
 * nearest ViewModelStoreOwner, so callers normally pass only appState, the modifier, the sign-in
 * client and the two callbacks.
 */
@Composable
fun ProfileScreen(
    appState: DorvanoAppState,
    modifier: Modifier,
    googleSignInClient: GoogleSignInClient,
    viewModel: ProfileViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    onCLick: (ProfileAction) -> Unit,
    analyticsViewModel: AnalyticsViewModel = hiltViewModel()
){
    // Kept in a local so the is-checks in the when below can smart-cast it, and so each branch
    // reads the same value it tested.
    val uiState = viewModel.uiState
    Log.d("USER TRIBUN", "ProfileScreen $uiState")
    // Keyed on Unit, so checkUser starts once when ProfileScreen enters composition and is not
    // repeated by the recompositions its own uiState changes cause; leaving the screen and coming
    // back starts it again.
    LaunchedEffect(Unit) {
        Log.d("USER TRIBUN", "ProfileScreen LaunchedEffect")
        viewModel.checkUser()
    }
    // Only Loading, SuccessUser and None get dedicated handling; every other UIState subtype falls
    // into the else branch.
    when(uiState){
        is UIState.Loading -> LoadingScreen(modifier)
        is UIState.SuccessUser -> {
            val user = uiState.user
             // The logout callback handed down clears the navigation stack and lands on the START
             // route, so a logged-out user cannot go back to this profile.
             NewProfile(user, viewModel, modifier, onCLick, googleSignInClient, { appState.clearAndNavigate("START") }, appState, analyticsViewModel)
        }
        is UIState.None -> {
            Log.d("MIRO", "masuk None")
            // The navigation runs inside an effect so that navigate is not called during
            // composition. The Unit key fires it once for as long as this branch stays composed;
            // if the state leaves None and later returns to it, the branch re-enters composition
            // and the effect fires again.
            LaunchedEffect(Unit) {
                appState.navigate("LOGIN?source=profile")
            }
        }
        else -> {
            // Shown for any state not matched above, for example a failure reported by checkUser.
            ErrorScreen(modifier)
        }
    }
    BackHandler(enabled = false) {
        onBackPressed()
    }
}

/**
 * Draws the profile page for an already-resolved user. client defaults to null, in which case
 * logout skips the Google sign-out and only runs onLogout. appState is used directly for the
 * delete-account route and nowhere else in this composable.
 */
@Composable
fun NewProfile(user: User, viewModel: ProfileViewModel, modifier: Modifier, onCLick: (ProfileAction) -> Unit, client: GoogleSignInClient? = null, onLogout: () -> Unit, appState: DorvanoAppState, analyticsViewModel: AnalyticsViewModel){
    // collectAsState shows these initial values until each flow emits for the first time: token
    // and login method start as empty strings and the session starts as null. Whatever the flows
    // hold when logout is tapped is what gets passed to viewModel.logout.
    val tokenState = viewModel.tokenFlow.collectAsState(initial = "")
    val loginwithState = viewModel.loginwith.collectAsState(initial = "")
    val sessionUserState = viewModel.sessionUser.collectAsState(initial = null)
    Log.d("USER TRIBUN", user.toString())
    // Logs only whether a token is present, never its value.
    Log.d("USER TRIBUN", "tokenState present: ${!tokenState.value.isNullOrEmpty()}")
    Log.d("USER TRIBUN", "loginwithState ${loginwithState.value}")
    Log.d("USER TRIBUN", "sessionUserState ${sessionUserState.value}")

    // SpaceBetween pushes the avatar and menu block to the top of the screen and the version and
    // logout block to the bottom, with the free space between them.
    Column( modifier = modifier
        .fillMaxSize()
        .background(GreyLight),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // Falls back to the first and last names joined by a space when name is null; for example,
        // firstName "Jo" and lastName "Lee" give "Jo Lee".
        val name = user.name ?: "${user.firstName} ${user.lastName}"
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(50.dp))
            // Avatar is chosen from the gender and the first letter of the name
            val avatarName = Util.getAvatarName(user.gender, name.take(1))
            // The avatar name is passed as urlImage. Tapping the avatar emits
            // ProfileAction.PROFILE rather than navigating from here.
            CircleImage(modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally), urlImage = avatarName, context = LocalContext.current, onClick = { onCLick(ProfileAction.PROFILE) })
            Text(
                text = name,
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                style = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
            )
            // White card with 16dp rounded corners and a 16dp outer margin that holds the menu
            // rows.
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(color = Color.White, shape = RoundedCornerShape(16.dp))) {
                Column(modifier = Modifier
                    .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // Remembered so the same interaction source survives recomposition. Each row
                    // gets its own source, and indication = null removes the ripple on the
                    // row-wide click.
                    val bookmarkSource = remember { MutableInteractionSource() }
                    // Both the whole row and its trailing arrow button emit BOOKMARK. The
                    // IconButton consumes its own taps, so a tap on the arrow fires its onClick
                    // and not the row's clickable as well.
                    Column(
                        modifier = Modifier.clickable(interactionSource = bookmarkSource, indication = null){ onCLick(ProfileAction.BOOKMARK) },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start)
                    {
                        Row(modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Row(horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically){
                                Icon(
                                    painter = painterResource(R.drawable.bookmark),
                                    contentDescription = "Bookmark",
                                    modifier = Modifier.size(24.dp)
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text("Tersimpan")
                            }
                            IconButton(onClick = { onCLick(ProfileAction.BOOKMARK) }) {
                                Icon(
                                    imageVector = Icons.Default.KeyboardArrowRight,
                                    contentDescription = "More"
                                )
                            }
                        }
                        // The divider closes each row except the last one, the delete-account row.
                        Divider(thickness = 0.5.dp, color = Color.Gray,
                            modifier = Modifier.padding(top = 8.dp))
                    }
                    // Same row pattern as above; both the row and the arrow emit MYTICKET.
                    val ticketSource = remember { MutableInteractionSource() }
                    Column(
                        modifier = Modifier.clickable(interactionSource = ticketSource, indication = null){ onCLick(ProfileAction.MYTICKET) },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start)
                    {
                        Row(modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Row(horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically){
                                Icon(
                                    painter = painterResource(R.drawable.ticket),
                                    contentDescription = "My Ticket",
                                    modifier = Modifier.size(24.dp)
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text("Tiket Saya")
                            }
                            IconButton(onClick = { onCLick(ProfileAction.MYTICKET) }) {
                                Icon(
                                    imageVector = Icons.Default.KeyboardArrowRight,
                                    contentDescription = "More"
                                )
                            }
                        }
                        Divider(thickness = 0.5.dp, color = Color.Gray,
                            modifier = Modifier.padding(top = 8.dp))
                    }
                    // Same row pattern; both the row and the arrow emit PRIVACY.
                    val privacySource = remember { MutableInteractionSource() }
                    Column(
                        modifier = Modifier.clickable(interactionSource = privacySource, indication = null){ onCLick(ProfileAction.PRIVACY) },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start)
                    {
                        Row(modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Row(horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically){
                                Icon(
                                    painter = painterResource(R.drawable.privacy),
                                    contentDescription = "Privacy Policy",
                                    modifier = Modifier.size(24.dp)
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text("Privacy Policy")
                            }
                            IconButton(onClick = { onCLick(ProfileAction.PRIVACY) }) {
                                Icon(
                                    imageVector = Icons.Default.KeyboardArrowRight,
                                    contentDescription = "More"
                                )
                            }
                        }
                        Divider(thickness = 0.5.dp, color = Color.Gray,
                            modifier = Modifier.padding(top = 8.dp))
                    }
                    // Same row pattern; both the row and the arrow emit ABOUT, though it shows the
                    // feedback drawable as its icon.
                    val aboutSource = remember { MutableInteractionSource() }
                    Column(
                        modifier = Modifier.clickable(interactionSource = aboutSource, indication = null){ onCLick(ProfileAction.ABOUT) },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start)
                    {
                        Row(modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Row(horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically){
                                Icon(
                                    painter = painterResource(R.drawable.feedback),
                                    contentDescription = "About Us",
                                    modifier = Modifier.size(24.dp)
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text("Tentang Kami")
                            }
                            IconButton(onClick = { onCLick(ProfileAction.ABOUT) }) {
                                Icon(
                                    imageVector = Icons.Default.KeyboardArrowRight,
                                    contentDescription = "More"
                                )
                            }
                        }
                        Divider(thickness = 0.5.dp, color = Color.Gray,
                            modifier = Modifier.padding(top = 8.dp))
                    }
                    val deleteSource = remember { MutableInteractionSource() }
                    // Unlike the other rows, this one bypasses onCLick and navigates straight to
                    // DELETE_PROFILE through appState, so the caller's ProfileAction handler never
                    // sees this tap.
                    Column(
                        modifier = Modifier.clickable(interactionSource = deleteSource, indication = null){ appState.navigate("DELETE_PROFILE") },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start)
                    {
                        Row(modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Row(horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically){
                                Icon(
                                    painter = painterResource(R.drawable.profile),
                                    contentDescription = "Delete Account",
                                    modifier = Modifier.size(24.dp)
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text("Hapus Akun")
                            }
                            IconButton(onClick = { appState.navigate("DELETE_PROFILE") }) {
                                Icon(
                                    imageVector = Icons.Default.KeyboardArrowRight,
                                    contentDescription = "More"
                                )
                            }
                        }
                    }
                }
            }
        }
        // Bottom block of the page, placed there by the outer SpaceBetween arrangement.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier.align(Alignment.CenterHorizontally), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                // The version label is a fixed string in this layout and is not read from build
                // data.
                Text("Versi 10.0.4", style = TextStyle(color = Color.LightGray))
            }
            val interactionSource = remember { MutableInteractionSource() }
            Row( modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .clickable(interactionSource = interactionSource, indication = null) {
                    // The sign_out event is recorded on the tap itself, before logout is
                    // requested, so it is tracked whatever logout later does.
                    analyticsViewModel.trackEvent("sign_out", emptyMap())
                    // The token and login method are the values collected above at the moment of
                    // the tap. Sign-out from the client and the navigation reset happen only when
                    // the view model invokes this callback.
                    viewModel.logout(tokenState.value, loginwithState.value) {
                        // Safe call: with a null client only onLogout runs.
                        client?.signOut()
                        onLogout()
                    }
                },
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ){
                // The weights split the row width 1:5, so the icon's slot is one sixth of the row;
                // size then asks for 36dp inside that slot.
                Image(
                    painter = painterResource(id = R.drawable.icon_logout),
                    contentDescription = null,
                    modifier = Modifier.

                    weight(1f).size(36.dp)
                )
                // The label takes the other five sixths of the row, which makes the whole padded
                // row the tap target for logout.
                Text("Keluar", modifier = Modifier.weight(5f), style = TextStyle(fontSize = 18.sp))
            }
        }
    }
}
