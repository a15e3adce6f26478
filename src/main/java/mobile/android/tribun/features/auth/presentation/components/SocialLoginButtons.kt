/*
 * Draws a full-width rounded login button with a small letter mark and a label, with all behaviour
 * coming from the caller's onClick and enabled.
 */
package mobile.android.tribun.features.auth.presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The Facebook login button: same shape as the Google one, on Facebook blue. */
@Composable
fun FacebookLoginButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // The caller's modifier comes first, then full width and a 50 dp height. A 30 dp radius is
    // more than half of 50 dp, so the ends draw as half-circles.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp),
        shape = RoundedCornerShape(30.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0xFF1877F2),
            contentColor = Color.White,
        ),
    ) {
        // The 8 dp end padding plus the 10 dp spacer leave an 18 dp gap before the label.
        Text("f", fontWeight = FontWeight.Bold, modifier = Modifier.padding(end = 8.dp))
        Spacer(Modifier.size(10.dp))
        Text(
            "Login dengan Facebook",
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
