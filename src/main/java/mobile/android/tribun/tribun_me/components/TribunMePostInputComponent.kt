/*
 * Builds the feed's post prompt as two Compose rows: the avatar beside a bordered hint box, then
 * three media shortcut icons. It keeps no state of its own. Each tappable part forwards to one
 * caller lambda, so what a tap opens is decided entirely by the caller.
 */
package mobile.android.tribun.tribun_me.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.R

/**
 * The "write a post" entry at the top of the feed: the user's avatar beside a prompt box, then
 * gallery, camera and emoji shortcuts. It takes no input itself; every part reports a click.
 */
@Composable
fun TribunMePostInputComponent(
    modifier: Modifier = Modifier,
    userName: String,
    userProfileImage: String,
    onTextFieldClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onCameraClick: () -> Unit,
    onEmojiClick: () -> Unit,
    onProfileImageClick: () -> Unit,
) {
    // Vertical padding is chained after the caller's modifier, so it is added inside whatever size
    // or padding the caller set. The two rows sit 12dp apart.
    Column(
        modifier = modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The avatar's click goes to onProfileImageClick, not to onTextFieldClick, so tapping
            // the picture and tapping the hint lead to different places.
            TribunMeAvatarIcon(
                userName = userName,
                avatarUrl = userProfileImage,
                avatarSize = 40.dp,
                onClick = onProfileImageClick,
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the box all the width left after the 40dp avatar and the 12dp
            // spacer. clickable comes before padding, so the inner 16dp/10dp padding is part of
            // the tap area.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .border(1.dp, Color(0xFFE8E8E8), RoundedCornerShape(20.dp))
                    .clickable(onClick = onTextFieldClick)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
            ) {
                // The hint is fixed text. The box never shows a draft, because the component has
                // no text state to show.
                Text(
                    text = "Tulis sesuatu disini...",
                    style = TextStyle(
                        color = Color(0xFFA0A4A8),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                    ),
                )
            }
        }
        // The 52dp start padding equals the 40dp avatar plus the 12dp spacer, so the icons line up
        // with the left edge of the prompt box. Changing either size means changing this value
        // too.
        Row(
            modifier = Modifier.padding(start = 52.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color.Unspecified keeps the drawable's own colours instead of tinting it. size comes
            // before clickable, so each touch area is exactly 24dp.
            Icon(
                painter = painterResource(R.drawable.ic_add_photo),
                contentDescription = "Gallery",
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onGalleryClick),
                tint = Color.Unspecified,
            )
            Icon(
                painter = painterResource(R.drawable.ic_create_photo),
                contentDescription = "Camera",
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onCameraClick),
                tint = Color.Unspecified,
            )
            // Unlike the two drawables, the emoji icon is a single-colour Material vector, so it
            // is tinted explicitly.
            Icon(
                imageVector = Icons.Default.Face,
                contentDescription = "Emoji",
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onEmojiClick),
                tint = Color(0xFF52575C),
            )
        }
    }
}
