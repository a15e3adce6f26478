/*
 * Draws the round back button for the post detail screen and wires its click to a
 * BackPressHandler. That handler is built from the shared comment text and the confirmation-sheet
 * state. Content must run inside composition, and the handler reads the comment only when the
 * button is clicked.
 */
package mobile.android.tribun.tribun_me.screen.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import mobile.android.tribun.tribun_me.R

internal class FeedsDetailBackButton(
    private val textComment: MutableState<String>,
    private val onBackClick: () -> Unit,
    private val isBottomSheetConfirmationVisible: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        // This is a 32dp circle with a 1dp light-gray border, and the background uses the same
        // CircleShape.
        val modifier = Modifier
            .size(32.dp)
            .border(1.dp, color = Color.LightGray, shape = CircleShape)
            .background(color = Color(0xFFF9F9FA), shape = CircleShape)
        // Keyed on the three references, so the handler is rebuilt only when one of them changes;
        // typing a comment does not rebuild it, because invoke reads the value.
        val onClick = remember(textComment, onBackClick, isBottomSheetConfirmationVisible) {
            BackPressHandler(
                onBackClick = onBackClick,
                textComment = textComment,
                isBottomSheetConfirmationVisible = isBottomSheetConfirmationVisible
            )
        }

        // clickable comes after size, border and background, so the whole 32dp box is the touch
        // area.
        Box(
            modifier = modifier.clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = "Back button",
                tint = Color(0xFF52575C)
            )
        }
    }
}
