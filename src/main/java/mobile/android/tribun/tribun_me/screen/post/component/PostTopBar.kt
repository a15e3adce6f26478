/*
 * Draws a single-row top bar for the post screen: a cancel label at the left and a positive label
 * pushed to the right edge, each forwarding taps to its caller-supplied callback. The caller owns
 * the enabled state and passes it in as a flag, so the bar shows it but never changes it.
 */
package mobile.android.tribun.tribun_me.screen.post.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun PostTopBar(
    modifier: Modifier = Modifier,
    negativeBtnTitle: String = "Batal",
    positiveBtnTitle: String = "Post",
    isPostBtnEnabled: Boolean,
    onCancelClick: () -> Unit,
    onPositiveClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        Text(
            text = negativeBtnTitle,
            color = Color(0xff25282B),
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            modifier = Modifier.clickable {
                // The cancel label has no enabled flag, so it always responds to taps.
                onCancelClick()
            }
        )

        // The weighted spacer takes all leftover width, so the positive label sits at the far
        // right whatever the label lengths.
        Spacer(Modifier.weight(1f))

        // When isPostBtnEnabled is false, the label gets a different color and plain Modifier, so
        // taps there never reach onPositiveClick.
        Text(
            text = positiveBtnTitle,
            color = if (isPostBtnEnabled) Color(0xff1C75BC)
            else Color(0xffA0A4A8),
            fontSize = 16.sp,
            fontWeight = FontWeight.W500,
            // Only clickable while posting is enabled
            modifier = if (isPostBtnEnabled) Modifier.clickable {
                onPositiveClick()
            }
            else Modifier
        )
    }
}
