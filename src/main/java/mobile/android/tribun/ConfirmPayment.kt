package mobile.android.tribun

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Content of the payment-status sheets MainActivity shows (waiting for confirmation, payment on
 * hold, refund scheduled, account blocked): a title, the explanation and one button. contentAlpha
 * is the sheet's fade-in.
 */
@Composable
fun ConfirmPayment(
    contentAlpha: Float,
    title: String,
    text: String,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(contentAlpha)
            .padding(24.dp)
    ) {
        Text(text = title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = text, fontSize = 14.sp, textAlign = TextAlign.Start)
        Spacer(modifier = Modifier.height(24.dp))
        Button(onClick = onButtonClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = "OK")
        }
    }
}
