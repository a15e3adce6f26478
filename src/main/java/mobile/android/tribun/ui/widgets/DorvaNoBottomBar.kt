package mobile.android.tribun.ui.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Article
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.compose.currentBackStackEntryAsState
import mobile.android.tribun.Destination
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.services.presentation.navigation.ServicesRoute

private class BottomBarItem(val route: String, val label: String, val icon: ImageVector)

private val bottomBarItems = listOf(
    BottomBarItem(Destination.START, "Beranda", Icons.Filled.Home),
    BottomBarItem(Destination.VIDEO, "Video", Icons.Filled.PlayCircle),
    BottomBarItem(Destination.NEWS, "Berita", Icons.Filled.Article),
    BottomBarItem(Destination.TRIBUN_ME, "Tribun Me", Icons.Filled.People),
    BottomBarItem(ServicesRoute.Services.route, "Layanan", Icons.Filled.Apps),
    BottomBarItem(Destination.PLAYLIST, "E-Paper", Icons.Filled.MenuBook),
)

/**
 * The bottom bar of the top-level screens. selectedRoute is the current route pattern (its part
 * before "?" picks the item); onClick gets the tapped item's route, one of [Destination]'s or the
 * services route, and does the navigating.
 */
@Composable
fun DorvaNoBottomBar(selectedRoute: String, onClick: (String) -> Unit) {
    val selected = selectedRoute.substringBefore("?")
    NavigationBar {
        bottomBarItems.forEach { item ->
            NavigationBarItem(
                selected = item.route.substringBefore("?") == selected,
                onClick = { onClick(item.route) },
                icon = { Icon(imageVector = item.icon, contentDescription = item.label) },
                label = { Text(text = item.label) },
            )
        }
    }
}

/** The same bar driven by the app state: the current route selects, a tap navigates there. */
@Composable
fun DorvaNoBottomBar(appState: DorvanoAppState) {
    val backStackEntry by appState.navController.currentBackStackEntryAsState()
    DorvaNoBottomBar(
        selectedRoute = backStackEntry?.destination?.route ?: Destination.START,
        onClick = { route -> appState.navigate(route) { popUpTo(route) } },
    )
}
