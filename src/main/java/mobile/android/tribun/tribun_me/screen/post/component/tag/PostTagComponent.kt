/*
 * Shows an icon beside a short label for the tagged users. With one user the label is that user's
 * full name. With more than one, the first name is formatted together with a count of the others.
 * The label is computed inside remember, so the format runs again only when the list or the
 * context changes. An empty list gives a null label, so only the icon appears.
 */
package mobile.android.tribun.tribun_me.screen.post.component.tag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.data.response.post.user.UserItem

@Composable
fun PostTagComponent(
    modifier: Modifier = Modifier,
    selectedTags: List<UserItem>,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so the icon is decorative, and Color.Unspecified keeps the
        // drawable's own colours instead of tinting it.
        Icon(
            painter = painterResource(R.drawable.ic_me),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )

        val context = LocalContext.current
        val text = remember(selectedTags, context) {
            // For example, three tags pass the first user's name and the number 2 to
            // format_user_and_others.
            if (selectedTags.size > 1) {
                context.getString(
                    R.string.format_user_and_others,
                    selectedTags.firstOrNull()?.displayFullName,
                    selectedTags.size - 1
                )
            } else {
                // With an empty list, firstOrNull returns null and the label ends up null.
                selectedTags.firstOrNull()?.displayFullName
            }
        }

        // When the label is null, no Text is emitted and the row holds only the icon.
        text?.let {
            Text(
                text = it,
                style = TextStyle(
                    color = Color(0xFFA0A4A8),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                    letterSpacing = 0.4.sp,
                    lineHeight = 18.sp
                )
            )
        }

    }
}
