package mobile.android.tribun

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The app's snackbar: one line of white text on the dark bar, shown at the top of the screen. */
@Composable
fun TribunSnackbar(text: String, modifier: Modifier = Modifier) {
    Snackbar(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        containerColor = Color(0xFF212121),
        contentColor = Color.White,
    ) {
        Text(text = text)
    }
}
