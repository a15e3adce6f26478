/*
 * Shows a modal bottom sheet with an optional illustration, a centred title and message, and one
 * or two action buttons, all driven by a caller-owned `MutableState<Boolean>`. The caller sets the
 * flag to true to open the sheet. Every way of leaving the sheet goes through the local
 * `closeSheet`, which animates the sheet away before setting the flag back to false. Each button
 * runs its action's `onClick` first and then closes the sheet.
 */
package mobile.android.tribun.shared.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import mobile.android.tribun.shared.ui.theme.BlueSecondTribun as blueSecondTribun
import mobile.android.tribun.shared.ui.theme.interFont

/**
 * A reusable bottom sheet component
 * @param showSheet State to control visibility of the sheet
 * @param illustrationRes Resource ID for the illustration image
 * @param title Title text for the sheet
 * @param message Description message text
 * @param primaryAction Primary action button
 * @param secondaryAction Optional secondary action button
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    showSheet: MutableState<Boolean>,
    illustrationRes: Int? = null,
    title: String,
    message: String,
    primaryAction: BottomSheetAction,
    secondaryAction: BottomSheetAction? = null
) {
    // The sheet, its state and its scope exist only while the flag is true. Once the flag turns
    // false they leave composition, so the next opening starts from a fresh state.
    if (showSheet.value) {
        // Created inside the `if`, so each opening remembers a new state rather than reusing one
        // from a previous showing.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true // Opens fully expanded, skipping the half-expanded state
        )
        // `hide()` is a suspend function and the click and dismiss callbacks are not, so a
        // composition-bound scope is needed to run it. This scope is cancelled when the `if` block
        // leaves composition.
        val coroutineScope = rememberCoroutineScope()

        // Function to close the bottom sheet
        fun closeSheet() {
            // Launching returns at once, so callers of `closeSheet` do not wait for the hide
            // animation to finish.
            coroutineScope.launch {
                // The hide animation must finish before the flag is cleared. Clearing the flag
                // first would remove this block from composition, which cancels the scope and the
                // running animation.
                sheetState.hide()
                // Resetting the shared flag lets the caller reopen the sheet by setting it to true
                // again.
                showSheet.value = false
            }
        }

        // Dismissal by tapping the scrim, swiping down or pressing back also goes through
        // `closeSheet`, so the caller's flag never stays true after the sheet is gone.
        ModalBottomSheet(
            onDismissRequest = { closeSheet() },
            sheetState = sheetState,
            containerColor = Color.White
        ) {
            // The sheet wraps its content but is capped at 560 dp. Content taller than the cap is
            // limited to that height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .heightIn(max = 560.dp)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Illustration (optional)
                illustrationRes?.let {
                    // Only composed when `illustrationRes` is non-null. The 24 dp padding on every
                    // side makes the 200 dp image occupy a 248 dp square.
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier.padding(24.dp)
                    ) {
                        // A null content description marks the image as decorative, so
                        // accessibility services skip it.
                        Image(
                            painter = painterResource(id = it),
                            contentDescription = null,
                            modifier = Modifier.size(200.dp)
                        )
                    }
                }

                // Title
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleLarge.copy(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = interFont,
                        letterSpacing = 0.03.sp,
                        lineHeight = 30.sp
                    ),
                    color = blueSecondTribun,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )

                // Message
                Text(
                    text = message,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = interFont,
                        letterSpacing = 0.035.sp,
                        lineHeight = 21.sp
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    color = blueSecondTribun,
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp,
                )

                // Primary Action Button
                CustomButton(
                    onClick = {
                        primaryAction.onClick()
                        closeSheet()
                    },
                    text = primaryAction.text,
                    true,
                    containerColor = primaryAction.containerColor,
                    contentColor = primaryAction.contentColor
                )

                // Secondary Action Button (optional)
                secondaryAction?.let {
                    // The gap only appears when a second button exists, so a single primary button
                    // has no trailing space.
                    Spacer(modifier = Modifier.height(8.dp))
                    // The action runs synchronously before `closeSheet` starts the hide. If
                    // `onClick` throws, the sheet stays open.
                    CustomButton(
                        onClick = {
                            it.onClick()
                            closeSheet()
                        },
                        text = it.text,
                        true,
                        containerColor = it.containerColor,
                        contentColor = it.contentColor
                    )
                }
            }
        }
    }
}
