/*
 * A full-width, 50 dp tall pill-shaped button with a fixed blue container and a white label; the
 * caller supplies the click action and may extend the modifier.
 */
package mobile.android.tribun.ui.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** "Login dengan Facebook" button, shaped like the Google one on the login screen. */
@Composable
fun FacebookLoginButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's modifier comes first, so its padding or offsets wrap the fixed width and height
    // that follow.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp),
        shape = RoundedCornerShape(30.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0xFF1877F2),
            contentColor = Color.White,
        )
    ) {
        Text("Login dengan Facebook", style = MaterialTheme.typography.bodyLarge)
    }
}
