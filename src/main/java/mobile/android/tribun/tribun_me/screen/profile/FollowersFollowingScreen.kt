/*
 * Shows one profile's followers and following lists on two switchable tabs, under a top bar with
 * the profile name and a back button. The screen owns the selected tab and one refresh flag per
 * tab in saveable state. The tab row reports clicks upward, and the screen then composes
 * FollowersFollowingContent for the chosen tab only. Every profile click navigates away and marks
 * both lists for refresh, so data is reloaded on return. One toaster state is shared by both tab
 * contents and shown by TribunMeToaster after the Scaffold.
 */
package mobile.android.tribun.tribun_me.screen.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.components.toast.TribunMeToaster
import mobile.android.tribun.tribun_me.components.toast.rememberToasterState
import mobile.android.tribun.tribun_me.screen.profile.model.FollowersFollowingTabOption

/**
 * Navigation is delegated through the three callbacks, and navBackStackEntry is only passed
 * through to the tab content.
 */
@Composable
fun FollowersFollowingScreen(
    modifier: Modifier = Modifier,
    navBackStackEntry: NavBackStackEntry,
    profileName: String,
    defaultSelectedTab: FollowersFollowingTabOption,
    onBackClick: () -> Unit,
    onNavigateToOtherProfile: (String) -> Unit,
    onNavigateToLoginScreen: () -> Unit
) {
    // rememberSaveable keeps the chosen tab across recreation, so the user does not fall back to
    // defaultSelectedTab.
    var selectedTab by rememberSaveable { mutableStateOf(defaultSelectedTab) }
    // Created once here rather than per tab, so switching tabs does not replace the toaster the
    // messages go to.
    val toasterState = rememberToasterState()
    // Both flags start true so each tab's first composition asks for fresh data. Each flag reaches
    // its content together with a setter that writes back to it.
    var needToRefreshFollowers by rememberSaveable { mutableStateOf(true) }
    var needToRefreshFollowing by rememberSaveable { mutableStateOf(true) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .fillMaxWidth(),
                        text = profileName,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                },
                modifier = Modifier.padding(horizontal = 16.dp),
                navigationIcon = {
                    FollowersFollowingBackButton(
                        onBackClick = onBackClick
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.White
                ),
            )
        },
        containerColor = Color.White,
        content = { contentPadding ->
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .padding(contentPadding)
            ) {
                // The tab row keeps its own highlight, so its click must also be reported through
                // onTabSelected; otherwise the content below would not switch.
                FollowingFollowersTabComponent(
                    option = selectedTab,
                    onTabSelected = { newTab ->
                        selectedTab = newTab
                    }
                )
                Spacer(modifier = Modifier.height(16.dp))

                // Only the selected branch is composed, so the other tab's content leaves
                // composition until it is selected again.
                when (selectedTab) {
                    FollowersFollowingTabOption.Followers -> {
                        // Clicking a profile sets both flags, not just this tab's, because either
                        // list may be stale when the user comes back from the other profile.
                        FollowersFollowingContent(
                            selectedTab = FollowersFollowingTabOption.Followers,
                            navBackStackEntry = navBackStackEntry,
                            onProfileClick = {
                                onNavigateToOtherProfile(it)
                                needToRefreshFollowing = true
                                needToRefreshFollowers = true
                            },
                            onNavigateToLoginScreen = onNavigateToLoginScreen,
                            toasterState = toasterState,
                            needToRefreshData = needToRefreshFollowers,
                            setNeedToRefreshData = { needToRefreshFollowers = it }
                        )
                    }

                    // Same wiring as the Followers branch, except it reads and writes
                    // needToRefreshFollowing.
                    FollowersFollowingTabOption.Following -> {
                        FollowersFollowingContent(
                            selectedTab = FollowersFollowingTabOption.Following,
                            navBackStackEntry = navBackStackEntry,
                            onProfileClick = {
                                onNavigateToOtherProfile(it)
                                needToRefreshFollowing = true
                                needToRefreshFollowers = true
                            },
                            onNavigateToLoginScreen = onNavigateToLoginScreen,
                            toasterState = toasterState,
                            needToRefreshData = needToRefreshFollowing,
                            setNeedToRefreshData = { needToRefreshFollowing = it }
                        )
                    }
                }
            }
        }
    )

    // Emitted after the Scaffold and driven only by toasterState, so tab content shows messages
    // without holding a reference to this composable.
    TribunMeToaster(
        modifier = Modifier.padding(top = 32.dp, start = 16.dp, end = 16.dp),
        toasterState = toasterState
    )
}

/**
 * The default of Followers applies only when no option is given. The screen always passes its
 * saved tab.
 */
@Composable
private fun FollowingFollowersTabComponent(
    option: FollowersFollowingTabOption = FollowersFollowingTabOption.Followers,
    onTabSelected: (FollowersFollowingTabOption) -> Unit
) {
    // Plain remember seeds the highlight once from option and then changes it only on click. After
    // recreation the parent restores its saved tab, so the seed is still correct; for example,
    // with Following saved, option is Following again.
    var selectedTab by remember { mutableStateOf(option) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // One pill per enum entry, in declaration order, each labelled by toDisplayName().
        FollowersFollowingTabOption.entries.forEach { tab ->
            OptionTabFollowingFollowersComponent(
                text = tab.toDisplayName(),
                isSelected = selectedTab == tab,
                onClick = {
                    selectedTab = tab
                    onTabSelected(tab)
                }
            )
        }
    }
}

/**
 * A stateless pill: the caller decides selection and handles the click.
 */
@Composable
private fun OptionTabFollowingFollowersComponent(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The selected pill uses the same blue for fill and border, so the border does not show;
    // unselected pills get a light grey outline on white.
    val backgroundColor = if (isSelected) Color(0xFF0066B3) else Color.White
    val textColor = if (isSelected) Color.White else Color.Gray
    val borderColor = if (isSelected) Color(0xFF0066B3) else Color.LightGray

    // clip comes before background and clickable so the fill and the touch area both follow the
    // circle shape. Padding comes after clickable, so the padded area also responds to taps.
    Box(
        modifier = Modifier
            .height(37.dp)
            .clip(CircleShape)
            .background(backgroundColor)
            .border(1.dp, borderColor, CircleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * internal rather than private, so other screens in this module can reuse the same round back
 * button.
 */
@Composable
internal fun FollowersFollowingBackButton(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit
) {
    // The background is given CircleShape directly, so the 32dp box renders as a filled circle
    // inside its circular border.
    Box(
        modifier = modifier
            .size(32.dp)
            .border(1.dp, Color.LightGray, CircleShape)
            .background(Color(0xFFF9F9FA), CircleShape)
            .clickable(onClick = onBackClick),
        contentAlignment = Alignment.Center
    ) {
        // The content description gives screen readers a label, since the arrow itself has no
        // text.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "Back button",
            tint = Color(0xFF52575C)
        )
    }
}
