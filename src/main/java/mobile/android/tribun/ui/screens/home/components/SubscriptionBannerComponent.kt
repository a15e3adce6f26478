/*
 * Shows a subscription promo banner on the home screen. It reads the banner state and the
 * user-profile state from the home view model, and shows a shimmer while either one is loading.
 * Afterwards it draws the cover image only when a cover exists and the loaded profile lacks an
 * active subscription, as decided by the private helper. Tapping the image navigates to the
 * "Subscription" route through the app state.
 */
package mobile.android.tribun.ui.screens.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.shared.ui.components.ShimmerBox
import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse
import mobile.android.tribun.ui.screens.home.HomeViewModel

@Composable
fun SubscriptionBannerComponent(
    appState: DorvanoAppState,
    viewModel: HomeViewModel = hiltViewModel()
) {

    // collectAsState makes this composable recompose each time either flow emits.
    val bannerState = viewModel.subscriptionBanner.collectAsState().value
    val userMeState = viewModel.userMe.collectAsState().value


        // This returns early, so the banner cannot appear until both the banner and the profile
        // have finished loading.
        if (bannerState.isLoading || userMeState.isLoading) {
            ShimmerBox(modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .padding(horizontal = 10.dp))
            return
        }

        val userMe = userMeState.userMe
        // A null profile yields false here, so a user whose profile is absent never sees the
        // banner.
        val isNotActive = userMe != null && isNotActiveSubscriber(userMe)
        val response = bannerState.bannerResponse

        // Both conditions are required: without a cover nothing is drawn, even for a
        // non-subscriber.
        if (response?.cover != null && isNotActive) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 10.dp)
            ) {

                val context = LocalContext.current

                // The skeleton drawable shows while the image loads, and the broken drawable
                // replaces it if the request fails.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(bannerState.bannerResponse?.cover?.url)
                        .error(R.drawable.broken)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            appState.navigate("Subscription")
                        },
                    placeholder = painterResource(R.drawable.skeleton),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }

// Пользователь не является активным подписчиком, если подписки нет или её статус не из активных (1, 4–9)
private fun isNotActiveSubscriber(user: UserProfileResponse): Boolean {
    val subscription = user.subscription ?: return true
    // A null status id matches none of the listed ids, so the helper returns true. For example, id
    // 2 gives true and id 4 gives false.
    val id = subscription.status?.id
    return !(id == 1 || id == 4 || id == 5 || id == 6 || id == 7 || id == 8 || id == 9)
}
