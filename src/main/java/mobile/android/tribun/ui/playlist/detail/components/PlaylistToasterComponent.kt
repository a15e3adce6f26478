/*
 * Draws a rounded banner with a status icon beside a message, plus an optional full-width action
 * button below it. The single isSuccess flag picks the background, border and icon together. The
 * border colour is reused as the button fill, so banner and button always match. Callers control
 * the outer margin and whether the button appears.
 */
package mobile.android.tribun.ui.playlist.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import mobile.android.tribun.R

/**
 * With every default this renders the failure styling, an empty message and no button, so callers
 * must set isSuccess to get the success look.
 */
@Composable
fun PlaylistToasterComponent(
    message: String = "",
    paddingValues: PaddingValues = PaddingValues(start = 16.dp, end = 16.dp, top = 48.dp),
    isSuccess: Boolean = false,
    showButton: Boolean = false,
    buttonText: String = "Lihat Bookmark",
    onButtonClick: () -> Unit = {},
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
) {
    val bgColor: Color = if (isSuccess) {
        Color(0xFFE5EFF7)
    } else {
        Color(0xFFFCDDDC)
    }

    // This colour also fills the button further down, so changing it changes both the outline and
    // the button.
    val borderColor: Color = if (isSuccess) {
        Color(0xFF0066B3)
    } else {
        Color(0xFFB9201F)
    }

    val icon: Int = if (isSuccess) {
        R.drawable.ic_done
    } else {
        R.drawable.ic_failed
    }

    val radius = RoundedCornerShape(12.dp)

    // Modifier order matters here: the outer padding is applied first, so the border and
    // background sit inside the caller's margin. The 20dp padding comes after the background,
    // which keeps the content inset within the coloured area. Swapping either padding would move
    // the coloured box.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .border(width = 1.dp, color = borderColor, shape = radius)
            .background(shape = radius, color = bgColor)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = verticalAlignment
        ) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )

            Spacer(modifier = Modifier.width(16.dp))

            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = Color(0xFF25282B),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    letterSpacing = 0.25.sp,
                    lineHeight = 21.sp,
                )
            )
        }

        // The button and its 16dp gap are composed only when showButton is true. Otherwise
        // onButtonClick and buttonText are never used.
        if (showButton) {
            Spacer(modifier = Modifier.height(16.dp))

            Button(
                onClick = onButtonClick,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = borderColor,
                    contentColor = Color.White
                )
            ) {
                Text(
                    text = buttonText,
                    style = TextStyle(fontWeight = FontWeight.Medium, fontSize = 14.sp)
                )
            }
        }
    }
}
