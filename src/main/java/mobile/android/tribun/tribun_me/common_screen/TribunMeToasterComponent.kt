/*
 * Draws a full-width status banner that pairs an icon with a message, using one flag to pick a
 * success or failure look. The background colour, border colour and icon are each chosen from
 * isSuccess before the Row draws them. The banner's layout comes from the order of its modifiers,
 * and a preview renders the success state.
 */
package mobile.android.tribun.tribun_me.common_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.R

/**
 * With every default, it shows the failure style with an empty message, 48dp below the top edge.
 */
@Composable
fun TribunMeToasterComponent(
    message: String = "",
    paddingValues: PaddingValues = PaddingValues(start = 16.dp, top = 48.dp, end = 16.dp, bottom = 0.dp),
    isSuccess: Boolean = false,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    val backgroundColor = if (isSuccess) {
        Color(0xFFE5EFF7)
    } else {
        Color(0xFFFCDDDC)
    }

    val borderColor = if (isSuccess) {
        Color(0xFF0066B3)
    } else {
        Color(0xFFB9201F)
    }

    val icon = if (isSuccess) {
        R.drawable.ic_done
    } else {
        R.drawable.ic_failed
    }

    // The first padding sets the outer margin, so the border hugs the card and not the screen
    // edge. The border is drawn over the rounded background that follows it. The last 20dp padding
    // then keeps the icon and text clear of the border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .border(
                shape = RoundedCornerShape(12.dp),
                width = 1.dp,
                color = borderColor,
            )
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(12.dp),
            )
            .padding(20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = verticalAlignment,
    ) {
        // The icon has no content description, so screen readers skip it. Color.Unspecified keeps
        // the drawable's own colours instead of tinting it.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp),
            tint = Color.Unspecified,
        )

        Spacer(Modifier.width(16.dp))

        // After the 24dp icon and the 16dp spacer, the text fills the rest of the row's width and
        // wraps inside it.
        Text(
            text = message,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                fontWeight = FontWeight.W400,
                fontSize = 14.sp,
                letterSpacing = 0.25.sp,
                color = Color(0xFF25282B),
                lineHeight = 21.sp,
            ),
        )
    }
}

@Preview
@Composable
private fun FeedsDetailToasterPreview() {
    // Since message falls back to its empty default, this preview shows only the success icon and
    // card.
    TribunMeToasterComponent(
        isSuccess = true,
    )
}
