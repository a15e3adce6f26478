/*
 * Provides two stateless pieces of the profile screen's top bar: a one-line title showing the
 * user's display name, and a round back button. The caller computes the title's opacity from the
 * scroll position, and taps on the button go to the back action in
 * TribunMeProfileNavigationActions.
 */
package mobile.android.tribun.tribun_me.screen.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.data.response.profile.UserTribunMeProfileResponse
import mobile.android.tribun.tribun_me.screen.profile.model.TribunMeProfileNavigationActions

/** The profile owner's name in the top bar; it fades in as the header scrolls away. */
@Composable
internal fun tribunMeProfileTitle(titleAlpha: Float, response: UserTribunMeProfileResponse) {
    // Alpha is applied as a modifier, so at 0 the name is invisible but still takes up its space.
    // Long names are cut to one line and end in an ellipsis.
    Text(
        text = response.getDisplayFullName(),
        modifier = Modifier.alpha(titleAlpha),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = TextStyle(
            color = Color(0xFF25282B),
            fontSize = 16.sp,
            fontWeight = FontWeight.W700,
        )
    )
}

@Composable
internal fun tribunMeProfileNavigationIcon(navigationActions: TribunMeProfileNavigationActions) {
    // The border and the light fill share CircleShape, so the 32 dp box looks like a circle.
    // Because clickable comes after them, the whole box is the tap target.
    Box(
        modifier = Modifier
            .size(32.dp)
            .border(1.dp, Color.LightGray, CircleShape)
            .background(Color(0xFFF9F9FA), CircleShape)
            .clickable(onClick = navigationActions.onBackClick),
        contentAlignment = Alignment.Center
    ) {
        // The icon keeps its own intrinsic size and is centred in the 32 dp circle by the Box's
        // alignment.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "Back button",
            tint = Color(0xFF52575C),
        )
    }
}
