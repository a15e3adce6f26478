package mobile.android.tribun.features.auth.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import mobile.android.tribun.R

/**
 * The Google login button of LoginScreen, as ui.screens.login.GoogleLoginButton with an enabled
 * flag: while a login runs, the button takes no taps.
 */
@Composable
fun GoogleLoginButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp),
        shape = RoundedCornerShape(30.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = Color.Black,
        ),
        border = BorderStroke(0.5.dp, Color.Gray)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_google_bw),
            contentDescription = "Google Icon",
            modifier = Modifier.padding(end = 8.dp),
            tint = Color.Black
        )
        Spacer(Modifier.size(10.dp))
        Text(
            "Login dengan Google",
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/** The Facebook login button: same shape as the Google one, on Facebook blue. */
@Composable
fun FacebookLoginButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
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
        Text("f", fontWeight = FontWeight.Bold, modifier = Modifier.padding(end = 8.dp))
        Spacer(Modifier.size(10.dp))
        Text(
            "Login dengan Facebook",
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
