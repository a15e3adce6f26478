/*
 * A white, full-width text box for writing a post. It reads its value through textProvider and
 * reports each edit with leading whitespace removed. When autoFocus is true it waits briefly, then
 * asks for focus, and it shows a grey placeholder only while the value is empty.
 */
package mobile.android.tribun.tribun_me.screen.post.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

@Composable
fun PostInputComponent(
    modifier: Modifier = Modifier,
    placeholderText: String = "Tulis sesuatu disini...",
    textProvider: () -> String,
    onTextChanged: (String) -> Unit,
    autoFocus: Boolean = false
) {
    // Remembered so the effect below and the focusRequester modifier share one instance across
    // recompositions.
    val focusRequester = remember { FocusRequester() }

    // Keyed on autoFocus, so the effect restarts only when the flag changes.
    LaunchedEffect(autoFocus) {
        if (autoFocus) {
            // Jeda singkat sebelum meminta fokus
            delay(100)
            // Works because the same requester is attached to the field through the modifier chain
            // below.
            focusRequester.requestFocus()
        }
    }

    // Rebuilt only when onTextChanged changes. For example, "  halo " is passed on as "halo ", and
    // input of only spaces becomes "", which brings the placeholder back.
    val safeOnTextChanged = remember(onTextChanged) {
        { v: String ->
            val trimmed = v.trimStart()
            onTextChanged(trimmed)
        }
    }

    // The shown text always comes from textProvider, so edits appear only after the caller stores
    // the value from onTextChanged.
    BasicTextField(
        value = textProvider(),
        onValueChange = safeOnTextChanged,
        modifier = modifier
            .padding(top = 4.dp)
            .fillMaxWidth()
            .background(Color.White)
            .focusRequester(focusRequester),
        textStyle = TextStyle(
            color = Color(0XFF25282B), // Warna teks yang sesuai
            fontSize = 16.sp,
            letterSpacing = 0.08.sp,
            lineHeight = 24.sp // Tinggi baris untuk 16.sp
        ),
        cursorBrush = SolidColor(Color.Black),
        decorationBox = { innerTextField ->
            Box {
                // Reads the same provider as the field, so the placeholder follows the current
                // value.
                if (textProvider().isEmpty()) {
                    Text(
                        text = placeholderText,
                        color = Color(0XFFA0A4A8), // Warna placeholder yang sesuai
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.align(Alignment.CenterStart)
                    )
                }
                // Drawn after the placeholder, so the text and cursor sit above it in the Box.
                innerTextField()
            }
        }
    )
}
