/*
 * Two full-width, 50dp-high Material 3 buttons with 30dp rounded corners. One shows bold text and
 * passes clicks to the caller. The other shows a small progress spinner instead of text. Because
 * both use the same modifier and shape, one can replace the other without the surrounding layout
 * changing size.
 */
package mobile.android.tribun.ui.screens.login.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun CustomButton(
    onClick: () -> Unit,
    text: String,
    enable: Boolean
) {
    // The enable flag goes straight to enabled, so when it is false the button ignores taps and
    // draws in Material's disabled colors.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        enabled = enable,
        shape = RoundedCornerShape(30.dp),
    ) {
        Text(
            text = text,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

@Composable
fun CustomLoadingButton() {
    // The onClick here does nothing, and enabled keeps its default of true, so the button still
    // looks active while taps have no effect.
    Button(
        onClick = { },
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        shape = RoundedCornerShape(30.dp),
    ) {
        // The onPrimary color keeps the spinner visible on the button's primary container, and at
        // 24dp it fits inside the 50dp height.
        CircularProgressIndicator(
            color = MaterialTheme.colorScheme.onPrimary,
            modifier = Modifier.size(24.dp),
            strokeWidth = 1.dp
        )
    }
}
