/*
 * Shows a two-column grid of service tiles loaded by ServiceViewModel, with a shimmer while
 * loading and an error widget on failure. ServicesScreen reads the view model's state, logs screen
 * and navigation analytics, and renders each item through ItemService. Tapping a tile logs an
 * event and calls actionWebView, which checks three session flags on AppViewModel in a coroutine.
 * If any flag is true it navigates to the web view route; if none is, it opens login.
 */
package mobile.android.tribun.features.services.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.auth.presentation.navigation.AuthRoute
import mobile.android.tribun.features.services.domain.model.ServicesMenu
import mobile.android.tribun.features.services.presentation.ServiceViewModel
import mobile.android.tribun.features.services.presentation.components.ServiceShimmer
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.shared.ui.components.EmptyStateWidget
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter
import mobile.android.tribun.viewmodels.AnalyticsViewModel
import mobile.android.tribun.viewmodels.AppViewModel

@Composable
fun ServicesScreen(
    modifier: Modifier = Modifier,
    appState: DorvanoAppState = rememberAppState(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
    appViewModel: AppViewModel = hiltViewModel(),
    viewModel: ServiceViewModel = hiltViewModel(),
){
    // Collection pauses while the lifecycle is below STARTED, so the screen keeps showing the last
    // emitted state until it resumes.
    val services by viewModel.state.collectAsStateWithLifecycle()

    // The Unit key runs this block once per entry into composition, not on every recomposition, so
    // each visit logs one screen view and one "All" navigation event.
    LaunchedEffect(Unit) {
        analyticsViewModel.trackScreen("ServiceScreen", "ServiceScreen")
        analyticsViewModel.trackEvent("page_navigation", params = mapOf(
            "segmentPage" to "Layanan Page",
            "segmentName" to "All",
            "segmentType" to "Layanan"
        ))
    }

    when {
        // Loading is checked first, so a state with both loading set and a non-null error shows
        // the shimmer.
        services.loading -> ServiceShimmer()
        services.error != null ->
            EmptyStateWidget(
                image = rememberSafeAsyncImagePainter(R.drawable.ic_error_general),
                title = stringResource(R.string.title_something_went_wrong),
                message = stringResource(R.string.message_something_went_wrong)
            )

        else -> {
            // Columns have a fixed count rather than a minimum width, so tile width is the screen
            // width minus 32dp of padding and 16dp of gap, split in two.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = modifier
                    .fillMaxSize()
                    .background(Color.White),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Lazy grids require unique keys, so each id must appear only once in the list;
                // keys also keep item state tied to a service when the list changes.
                items(services.items, key = { it.id }) { service ->

                    ItemService(
                        item = service,
                        onClick = {
                            actionWebView(appState, appViewModel, service)

                            analyticsViewModel.trackEvent("page_navigation", params = mapOf(
                                "segmentPage" to "Layanan Page",
                                "segmentName" to service.segment,
                                "segmentType" to "Layanan",
                            ))
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun ItemService(
    item: ServicesMenu,
    onClick: () -> Unit = {},
) {
    // Height is derived from the cell width: a 160dp-wide tile is 120dp tall. Clipping comes
    // before clickable so the ripple also follows the rounded corners.
    Box(
        modifier = Modifier
            .aspectRatio(4f / 3f)
            .clip(RoundedCornerShape(10.dp))
            .clickable { onClick() }
    ) {
        Image(
            painter = rememberSafeAsyncImagePainter(item.icon),
            contentDescription = item.title,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Drawn after the image, the overlay fades from transparent at the top to 80% black at the
        // bottom, which keeps the white text at the bottom edge readable over any picture.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.White.copy(alpha = 0f),
                            Color.Black.copy(alpha = 0.8f)
                        )
                    )
                )
        )

        // Aligned to the bottom-start of the tile, so the text sits over the darkest part of the
        // gradient.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .padding(12.dp)
        ) {
            // The explicit fontSize overrides the size from titleMedium, while color and weight
            // come from the copied style.
            Text(
                text = item.title,
                fontSize = 14.sp,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
            )

            Text(
                text = item.description,
                fontSize = 12.sp,
                lineHeight = 18.sp,
                style = MaterialTheme.typography.bodySmall.copy(
                    color = Color.White
                )
            )
        }
    }
}

// Opens the service in the web view, or the login screen when no session exists.
private fun actionWebView(
    appState: DorvanoAppState,
    appViewModel: AppViewModel,
    services: ServicesMenu
) {
    // Runs in the app state's scope, so the click handler returns at once and the navigation
    // happens later, once the session checks finish.
    appState.coroutineScope.launch {
        // All three checks run before they are combined, so each is always called, even when an
        // earlier one is already true.
        val sessionUser = appViewModel.sessionUser()
        val sessionTjb = appViewModel.sessionTjb()
        val sessionCenderaloka = appViewModel.sessionCenderaloka()

        // Any single true session is enough to open the web view.
        val isUserLoggedIn = sessionUser || sessionTjb || sessionCenderaloka
        if (!isUserLoggedIn) {
            // The login route carries "WEBVIEW" as its argument, and the return ensures the web
            // view route is never pushed in this branch.
            appState.navigateWithStack(AuthRoute.Login.build("WEBVIEW"))
            return@launch
        }

        // The route is built from the service's url and cookieType as path segments.
        appState.navigate("WEBVIEW/${services.url}/${services.cookieType}")
    }
}
