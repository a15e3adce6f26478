/*
 * Wraps an OutlinedTextField as a single-line input with 30dp rounded corners. Its label is drawn
 * inside the field as a bold leading element rather than floating above it. The caller owns the
 * text: value is shown and each edit is handed to onValueChange, so the field changes only when
 * the caller stores the new string. The trailing icon, visual transformation and keyboard settings
 * are passed through unchanged, letting callers mask input or set IME actions per field.
 */
package mobile.android.tribun.ui.screens.login.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import mobile.android.tribun.ui.theme.BorderGray2 as borderGray2

@Composable
fun CustomTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    txtLabel: String,
    txtPlaceholder: String,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Only the two border colors are overridden: primary when focused and borderGray2 otherwise.
    // Every other color keeps its OutlinedTextFieldDefaults value.
    val customColors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = MaterialTheme.colorScheme.primary,
        unfocusedBorderColor = borderGray2
    )

    // The caller's modifier comes first, and fillMaxWidth and a 16dp bottom padding are then
    // appended, so stacked fields get even spacing. The label has a fixed 150dp width, so stacked
    // fields start their input at the same offset. The light-gray placeholder appears only while
    // value is empty.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        placeholder = {
            Text(text = txtPlaceholder, color = Color.LightGray)
        },
        leadingIcon = {
            Text(
                text = txtLabel,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .width(150.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
        },
        shape = RoundedCornerShape(30.dp),
        visualTransformation = visualTransformation,
        trailingIcon = trailingIcon,
        singleLine = true,
        colors = customColors,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions
    )
}
