/*
 * Shows a list of people tied to a post, with a row of pill-shaped tabs that switches between the
 * like list, the repost list and, when the screen is opened on it, the tag list. The tab row keeps
 * its own highlighted tab and reports each tap upward. The screen stores the reported option in
 * its own state and picks the matching content composable. Both states start from the same option
 * argument, and every profile tap in the content is passed straight to onNavigateToProfile.
 */
package mobile.android.tribun.tribun_me.screen.user

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry

import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.screen.user.model.TabOption
import mobile.android.tribun.tribun_me.screen.user.screen.LikesRepostPeopleContent
import mobile.android.tribun.tribun_me.screen.user.screen.MentionPeopleContent

/**
 * Hosts the tab row and the list below it. navBackStackEntry goes unchanged to the like and repost
 * content, and onBackClick is wired to the round back button in the top bar.
 */
@Composable
fun LikeRepostCommentScreen(
    modifier: Modifier = Modifier,
    navBackStackEntry: NavBackStackEntry,
    option: TabOption = TabOption.LIKE,
    onNavigateToProfile: (username: String) -> Unit,
    onBackClick: () -> Unit,
) {
    // Seeded once from option. Because remember has no key, a later change to option on
    // recomposition does not reset the shown tab.
    var selectedTab by remember { mutableStateOf( option) }
    // The back button is a 32 dp circle, and its unbounded ripple of radius 16 dp reaches exactly
    // its edge.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .border(1.dp, Color.LightGray, CircleShape)
                            .background(Color(0xFFF9F9FA), CircleShape)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(radius = 16.dp, bounded = false),
                                onClick = onBackClick
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_back),
                            contentDescription = "Back button",
                            tint = Color(0xFF52575C),
                        )
                    }
                },

                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.White
                ),
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        },
        containerColor = Color.White
    ) { contentPadding ->
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the starting option is passed down. The row tracks its own highlight, so this
            // screen learns of changes only through onClick.
            LikePostCommentTabComponent(
                option = option,
                onClick = {
                    selectedTab = it
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Recomposes the list whenever selectedTab changes. Like and repost share one content
            // composable that is told which list to load, while tag uses a separate one that takes
            // no back stack entry.
            when (selectedTab) {
                TabOption.LIKE -> {
                    LikesRepostPeopleContent(selectedTab = TabOption.LIKE, navBackStackEntry = navBackStackEntry, onProfileClick = onNavigateToProfile)
                }

                TabOption.REPOST -> {
                    LikesRepostPeopleContent(selectedTab = TabOption.REPOST, navBackStackEntry = navBackStackEntry, onProfileClick = onNavigateToProfile)
                }

                TabOption.TAG -> {
                    MentionPeopleContent(onProfileClick = onNavigateToProfile)
                }

                else -> {}
            }
        }
    }
}

@Composable
private fun LikePostCommentTabComponent(
    option: TabOption = TabOption.LIKE,
    onClick: (TabOption) -> Unit
) {
    // Nullable so that tapping the highlighted tab can leave no tab highlighted. Like the screen's
    // state, it is seeded once and ignores later changes to option.
    var selectedTab: TabOption? by remember { mutableStateOf(option) }
    // The TAG tab is only offered when the screen was opened on it
    val tabs = remember {
        // For example, opened with LIKE the list holds every entry except TAG; opened with TAG it
        // holds every entry, in declaration order. The list is remembered without a key, so it is
        // built only once.
        TabOption.entries.filter {
            option == TabOption.TAG || it != TabOption.TAG
        }.toList()
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        tabs.forEach { tab ->
            val text = tab.toDisplayName()
            val isSelected = selectedTab == tab
            OptionTabComponent(
                text = text,
                isSelected = isSelected
            ) {
                // Tapping the highlighted tab toggles it off, and tapping any other tab moves the
                // highlight to it.
                selectedTab = if (selectedTab == tab) {
                    null
                } else {
                    tab
                }
                // When the highlight was cleared, the parent receives LIKE, so the like list is
                // shown even though no pill is lit.
                onClick(selectedTab ?: TabOption.LIKE)
            }
        }
    }
}

/**
 * Draws one pill tab: blue fill and border with white text when selected, and white fill, light
 * grey border and grey text otherwise.
 */
@Composable
private fun OptionTabComponent(text: String, isSelected: Boolean, onClick: () -> Unit) {
    // clip comes before background and clickable so the fill and the press feedback stay inside
    // the circle. padding comes last so the horizontal inset counts as part of the touch area.
    Box(
        modifier = Modifier
            .height(37.dp)
            .clip(CircleShape)
            .background(if (isSelected) Color(0xFF0066B3) else Color.White)
            .border(1.dp, if (isSelected) Color(0xFF0066B3) else Color.LightGray, CircleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (isSelected) Color.White else Color.Gray,
            fontWeight = FontWeight.Bold
        )
    }
}
