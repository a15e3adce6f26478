/*
 * Shows a user avatar as a round, cropped image loaded with Coil. If a photo URL is given, it is
 * loaded directly. If it is empty, a letter-avatar URL is built from the first character of the
 * name, with a background color chosen per letter, and loaded the same way. Both paths share the
 * clipping, sizing, optional click handler and broken-image fallback shown when loading fails.
 */
package mobile.android.tribun.tribun_me.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.tribun_me.R

@Composable
fun TribunMeAvatarIcon(
    modifier: Modifier = Modifier,
    userName: String,
    avatarUrl: String,
    avatarSize: Dp = 48.dp,
    onClick: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    // Only an empty string selects the generated avatar. A blank or malformed URL takes the photo
    // branch and shows the error drawable if loading fails.
    if (avatarUrl.isEmpty()) {
        // Keyed on userName, so the URL is built again whenever userName changes.
        val avatarColor = remember(userName) {
            // An empty name falls back to 'A'. The character is passed unchanged, so "bob" looks
            // up 'b', not 'B'.
            getAvatarColor(userName.firstOrNull() ?: 'A')
        }
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(avatarColor)
                .crossfade(true)
                .build(),
            contentDescription = "Round Image",
            modifier = modifier
                .clip(CircleShape)
                .size(avatarSize)
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
            error = painterResource(R.drawable.broken),
            contentScale = ContentScale.Crop,
        )
    } else {
        // Both branches use the same modifier chain, so the size and click behaviour are identical
        // whichever image source is used.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(avatarUrl)
                .crossfade(true)
                .build(),
            contentDescription = "Profile picture",
            modifier = modifier
                .clip(CircleShape)
                .size(avatarSize)
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
            error = painterResource(R.drawable.broken),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Keys are uppercase Latin letters only. Any other first character, including lowercase letters,
 * digits and other scripts, misses the map and gets the default color.
 */
private val letterColorMap = mapOf(
    'A' to "FF69B4", 'B' to "8B9467", 'C' to "4B0082",
    'D' to "FFA07A", 'E' to "008000", 'F' to "CD5C5C",
    'G' to "FFD700", 'H' to "808080", 'I' to "1A1D23",
    'J' to "800080", 'K' to "000080", 'L' to "FF0000",
    'M' to "2F4F4F", 'N' to "343A40", 'O' to "FFC0CB",
    'P' to "800000", 'Q' to "008080", 'R' to "0000FF",
    'S' to "C0C0C0", 'T' to "808000", 'U' to "FF0033",
    'V' to "33CC33", 'W' to "660066", 'X' to "CC33CC",
    'Y' to "33CCCC", 'Z' to "666666"
)

private fun getAvatarColor(firstNameChar: Char): String {
    // For example, 'b' is not a key, so color becomes the default value.
    val color = letterColorMap[firstNameChar] ?: "9fe3e0"
    // The text color and bold weight are fixed, so avatars differ only in their letter and
    // background.
    return "https://ui-avatars.com/api/?name=$firstNameChar&background=$color&color=ffffff&bold=true"
}
