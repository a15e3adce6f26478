/*
 * Renders one recommended figure as a horizontal row: a tappable avatar, the name with a verified
 * badge, a follower count, and a follow control at the end. The follow control is either a
 * fixed-size spinner or a pill-shaped button, depending on what the loading lambda returns when
 * the row composes. Both taps pass the figure's xid to callbacks supplied by the caller, so
 * profile navigation and following or unfollowing happen outside this function. The row holds no
 * state of its own and only reflects `data` and the loading flag each time it recomposes.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.components.TribunMeAvatarIcon
import mobile.android.tribun.tribun_me.data.response.feeds.RecommendationFigureItem
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

@Composable
fun RecommendationFigureItemComponent(
    modifier: Modifier = Modifier,
    onProfileClick: (String) -> Unit,
    onFollowUnFollowClick: (String) -> Unit,
    data: RecommendationFigureItem,
    isFollowUnFollowRecommendationFigureLoadingProvider: () -> Boolean,
){
    Row (
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            TribunMeAvatarIcon(
                userName = data.displayFullName,
                avatarUrl = data.avatar?.url.orEmpty(),
                onClick = remember(onProfileClick, data) {
                    {
                        // The click lambda is remembered with the callback and `data` as keys, so
                        // it is rebuilt only when one of them changes; a null xid is sent as an
                        // empty string.
                        onProfileClick(data.xid.orEmpty())
                    }
                }
            )
        }

        Spacer(Modifier.width(12.dp))
        // `weight(1f)` lets the name column take all leftover width, which pushes the follow
        // control to the end of the row, and the end padding keeps 8dp between them.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
        ) {
            Row (
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = data.displayFullName,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(Modifier.width(4.dp))

                // Comparing with `== true` means a null `isKOL` is treated the same as false, so
                // no badge is shown.
                if(data.isKOL==true){
                    Icon(
                        painter = painterResource(id = R.drawable.ic_verified),
                        contentDescription = "Verified",
                        modifier = Modifier
                            .size(16.dp),
                        tint = Color(0xFF1DA1F2)
                    )
                }
            }

            // When statistics or totalFollowers is null, the count is shown as 0.
            Text(
                text = "Pengikut ${data.statistics?.totalFollowers ?: 0}",
                fontSize = 14.sp,
                color = Color.Gray,
            )
        }

        // The provider is called during composition, so its result decides which control this row
        // draws; while it returns true, a 64x24dp box with a spinner stands in for the button.
        if(isFollowUnFollowRecommendationFigureLoadingProvider()){
            Box(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .height(24.dp)
                    .width(64.dp),
                contentAlignment = Alignment.Center
            ){
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color(0xFF0066B3),
                    strokeWidth = 2.dp
                )
            }
        } else {
            // A null `isFollowed` counts as not following, which gives a filled blue button with
            // white text; when following, the colors swap to a white button with blue text.
            val isFollow = data.isFollowed ?: false
            val followButtonBackgroundColor = if (isFollow) Color.White else Color(0xFF0066B3)
            val followButtonTextColor = if (isFollow) Color(0xFF0066B3) else Color.White
            val followButtonColor = ButtonDefaults.buttonColors(
                containerColor = followButtonBackgroundColor,
                contentColor = followButtonTextColor
            )

            // `then` with an empty `Modifier` adds the 1dp blue circular outline only when
            // following, so the white button stays visible against the background.
            val followButtonModifier = Modifier
                .height(37.dp)
                .then(
                    if (isFollow) Modifier.border(
                        width = 1.dp,
                        color = Color(0xFF0066B3),
                        shape = CircleShape
                    ) else Modifier
                )

            Button(
                onClick = remember(onFollowUnFollowClick, data) {
                    {
                        // The xid is passed through `getValueOrEmpty` here, while the avatar click
                        // uses `orEmpty`.
                        onFollowUnFollowClick(data.xid.getValueOrEmpty())
                    }
                },
                modifier = followButtonModifier,
                shape = CircleShape,
                colors = followButtonColor
            ) {
                // This label checks `isFollowed == true` directly, which gives the same result as
                // `isFollow` because both treat null as not following.
                Text(
                    text =
                        if (data.isFollowed == true) "Following"
                        else "Follow",
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
