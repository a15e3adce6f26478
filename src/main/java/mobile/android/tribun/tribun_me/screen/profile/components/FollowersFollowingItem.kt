/*
 * Renders one row of a followers or following list: the avatar, the name with an optional verified
 * badge, the follower count, and a follow toggle that is hidden on the viewer's own account.
 * FollowingFollowersItem lays out the row and passes the loading and following state on as lambdas
 * to the private DynamicFollowButton. That button reads them to show either a spinner or a pill
 * whose fill, border, label and text colour follow the current following state. A tap on the row
 * goes to onProfileClick, and a tap on the button goes to onFollowClick.
 */
package mobile.android.tribun.tribun_me.screen.profile.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.components.TribunMeAvatarIcon

/**
 * The avatar gets the same onProfileClick as the whole row, so both lead to one callback.
 * isLoadingProvider and isFollowingProvider are passed through unchanged and are only read inside
 * DynamicFollowButton.
 */
@Composable
fun FollowingFollowersItem(
    modifier: Modifier = Modifier,
    name: String,
    avatarUrl: String,
    followers: Long,
    isVerified: Boolean,
    isMyAccount: Boolean,
    isLoadingProvider: () -> Boolean,
    isFollowingProvider: () -> Boolean,
    onProfileClick: () -> Unit,
    onFollowClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onProfileClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TribunMeAvatarIcon(
            userName = name,
            avatarUrl = avatarUrl,
            avatarSize = 48.dp,
            onClick = onProfileClick
        )

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives this column all the width left after the 48dp avatar, the 12dp spacer
        // and the button, so long text is squeezed here instead of pushing the button out of the
        // row.
        Column(modifier = Modifier
            .weight(1f)
            .padding(end = 8.dp)) {
            // At IntrinsicSize.Max width, the row is only as wide as a short name plus the badge,
            // so the badge sits right after the name. When the name is too long, the weighted Text
            // shrinks and ellipsizes while the badge stays visible, as in the long-name preview.
            Row(modifier = Modifier.width(IntrinsicSize.Max), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = name,
                    modifier = Modifier.weight(1f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
                // The spacer is added even when there is no badge, so an unverified name still
                // ends 4dp before the column's edge.
                Spacer(Modifier.width(4.dp))
                if (isVerified) {
                    Icon(
                        painter = painterResource(R.drawable.ic_verified),
                        contentDescription = "Verified",
                        modifier = Modifier
                            .size(16.dp)
                            .padding(end = 4.dp),
                        tint = Color(0xFF1DA1F2)
                    )
                }
            }

            // The count is shown as the raw Long, so 32 appears as "Pengikut 32", with no grouping
            // or abbreviation.
            Text(
                text = "Pengikut $followers",
                color = Color.Gray,
                fontSize = 14.sp
            )
        }

        // On the viewer's own account no button is composed, and the text column takes the freed
        // width.
        if (!isMyAccount) {
            DynamicFollowButton(
                isLoadingProvider = isLoadingProvider,
                isFollowingProvider = isFollowingProvider,
                onFollowClick = onFollowClick
            )
        }
    }
}

@Composable
private fun DynamicFollowButton(
    modifier: Modifier = Modifier,
    isLoadingProvider: () -> Boolean,
    isFollowingProvider: () -> Boolean,
    onFollowClick: () -> Unit,
) {
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    val textStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W600, lineHeight = 21.sp)

    // Size the label for the longer text so the button doesn't resize when toggling
    val height = remember {
        // remember has no keys, so the label is measured only once for as long as this button
        // stays in the composition. The measured text is "Following", the longer of the two
        // labels.
        with(density) {
            textMeasurer.measure(text = "Following", style = textStyle).size.height.toDp()
        }
    }
    val width = remember {
        with(density) {
            textMeasurer.measure(text = "Following", style = textStyle).size.width.toDp()
        }
    }
    // While loading, the button is swapped for a spinner box of the same 98dp width, so the row's
    // text column keeps its width.
    if (!isLoadingProvider()) {
        Box(
            modifier = modifier
                .clip(CircleShape)
                .drawBehind {
                    // drawRoundRect without a size fills the whole box, and the earlier clip to
                    // CircleShape turns that fill into a pill. The provider is read at draw time:
                    // white when following, solid blue otherwise.
                    drawRoundRect(
                        color = if (isFollowingProvider()) Color.White else Color(0xFF0066B3)
                    )
                }
                .clickable(onClick = onFollowClick)
                .width(98.dp)
                .then(if(isFollowingProvider()) Modifier
                    .border(1.dp, Color(0xFF0066B3), CircleShape) else Modifier)
            ,
            contentAlignment = Alignment.Center
        ) {
            // Fixing the Text to the measured size of "Following" keeps the pill the same height
            // when the label switches. The shorter "Follow" is centred inside that same box.
            Text(
                text = if (isFollowingProvider()) "Following" else "Follow",
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .width(width)
                    .height(height),
                textAlign = TextAlign.Center,
                style = textStyle.copy(
                    color = if (isFollowingProvider()) Color(0xFF0066B3) else Color.White
                )
            )
        }
    } else {
        // The height 21 + 8 * 2 = 37dp mirrors the button's 21sp line height plus its 8dp top and
        // bottom padding.
        Box(
            modifier = Modifier
                .padding(start = 12.dp)
                .height((21 + (8 * 2)).dp)
                .width(98.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                Modifier.size(20.dp),
                color = Color(0xFF0066B3),
                strokeWidth = 2.dp
            )
        }
    }
}

/**
 * Shows the not-following state: a blue pill with white "Follow", and a short verified name.
 */
@Preview(
    name = "Not Following",
    showBackground = true
)
@Composable
private fun FollowingFollowersItemNotFollowingPreview() {
    FollowingFollowersItem(
        name = "Ayu Pratiwi",
        avatarUrl = "",
        followers = 32,
        isVerified = true,
        isMyAccount = false,
        isLoadingProvider = { false },
        isFollowingProvider = { false },
        onProfileClick = {},
        onFollowClick = {}
    )
}

/**
 * A 29-character name shows the name ellipsizing while the badge stays visible, next to a
 * following-state button.
 */
@Preview(
    name = "Following",
    showBackground = true
)
@Composable
private fun FollowingFollowersItemFollowingPreview() {
    FollowingFollowersItem(
        name = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaa",
        avatarUrl = "",
        followers = 32,
        isVerified = true,
        isMyAccount = false,
        isLoadingProvider = { false },
        isFollowingProvider = { true },
        onProfileClick = {},
        onFollowClick = {}
    )
}
