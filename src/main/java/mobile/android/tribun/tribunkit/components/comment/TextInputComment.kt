/*
 * Renders a single-line comment composer: a rounded text field beside a circular send button, both
 * driven by one remembered text state. Each keystroke updates that state and is forwarded to
 * onValueChange. The send button passes the current text to onButtonClick only when it holds
 * non-whitespace characters, then clears the field and hides the keyboard. Focus changes are
 * tracked so that the keyboard is shown when the field gains focus and hidden when it loses it.
 */
package mobile.android.tribun.tribunkit.components.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import mobile.android.tribun.tribunkit.R
import mobile.android.tribun.tribunkit.themes.TribunColor

@Composable
fun TextInputComment(
    onValueChange: (String) -> Unit,
    onButtonClick: (String) -> Unit,
) {
    // The controller can be null when none is available, so every use goes through a safe call and
    // then does nothing.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The text is owned here, so a caller cannot preset or clear it; it is cleared only after a
    // successful send.
    var text by remember { mutableStateOf("") }
    val requester = remember { FocusRequester() }
    // Mirrors the field's focus state so that the LaunchedEffect below can be keyed on it.
    var isFocused by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .height(70.dp)
            .background(Color.White)
            .padding(horizontal = 20.dp, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // As the only weighted child in the row, this box receives the width that the send button
        // leaves.
        Box(
            modifier = Modifier
                .background(color = TribunColor.dividerBorder, shape = RoundedCornerShape(30.dp))
                .height(50.dp)
                .weight(0.7f)
                .padding(start = 10.dp, end = 10.dp)
        ) {
            // fillMaxWidth(0.9f) leaves a tenth of the box's inner width empty to the right of the
            // field.
            TextField(
                value = text,
                onValueChange = {
                    text = it
                    onValueChange(it)
                },
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .focusRequester(requester)
                    .onFocusChanged { focusState ->
                        isFocused = focusState.isFocused
                        // Hiding happens here, on loss of focus, because the effect below only
                        // ever shows the keyboard.
                        if (!focusState.isFocused) {
                            keyboardController?.hide()
                        }
                    },
                textStyle = TextStyle(
                    color = Color.Gray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                ),
                placeholder = {
                    Text(
                        text = "Write a comment...",
                        color = Color.Gray,
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                },
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = Color.Gray,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    cursorColor = Color.Gray,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )

            // Show the keyboard whenever the field gains focus
            LaunchedEffect(isFocused) {
                // The effect restarts each time isFocused changes, but acts only when it becomes
                // true.
                if (isFocused) {
                    keyboardController?.show()
                }
            }
        }


        Box(
            modifier = Modifier.padding(start = 10.dp)
        ) {
            IconButton(
                onClick = {
                    if (!text.trim().isBlank()) {
                        // The text is passed untrimmed, so "hi " arrives as "hi ". Clearing it on
                        // the next line does not call onValueChange, so a value mirrored through
                        // that callback keeps the sent text.
                        onButtonClick(text)
                        text = ""
                        keyboardController?.hide()
                    }
                },
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        shape = CircleShape,
                        color = if (text.trim().isBlank()) {
                            // The colour follows the same blank check as the click: "   " trims to
                            // blank, keeping the divider colour and ignoring clicks, while "hi"
                            // turns the button blue.
                            TribunColor.dividerBorder
                        } else {
                            TribunColor.blueTribun
                        }
                    )
            ) {
                // The 20dp white arrow sits centred inside the 40dp coloured circle and is tinted
                // the same whether or not sending is possible.
                Icon(
                    painter = painterResource(id = R.drawable.baseline_arrow_upward_24),
                    contentDescription = "arrow up",
                    tint = Color.White,
                    modifier = Modifier
                        .size(20.dp)
                )

            }
        }
    }


}
