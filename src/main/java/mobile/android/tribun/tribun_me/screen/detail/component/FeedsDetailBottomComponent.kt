/*
 * Draws a centred panel that warns, in Indonesian, that the user is about to leave without saving.
 * It offers a rounded button that calls onContinue and a text link that calls onNavBack. Both
 * callbacks default to doing nothing, and the panel holds no state of its own.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun FeedsDetailBottomComponent(
    modifier: Modifier = Modifier,
    onContinue: () -> Unit = {},
    onNavBack: () -> Unit = {},
) {
    // The caller's modifier comes first, so anything it sets is applied before full width and 16
    // dp padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Oops, tunggu dulu!",
            modifier = Modifier.padding(top = 8.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.ExtraBold
        )
        Spacer(Modifier.height(8.dp))
        // Only this text fills the width, so centre alignment balances its wrapped lines.
        Text(
            text = "Anda hampir meninggalkan halaman ini tanpa menyimpan perubahan",
            modifier = Modifier.fillMaxWidth(),
            color = Color.Gray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(16.dp))
        
        // CircleShape gives the button fully rounded ends, and the exit link reuses its blue.
        Button(
            onClick = onContinue,
            modifier = Modifier.fillMaxWidth(),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0XFF0066B3),
                contentColor = Color.White
            )
        ) { Text(text = "Lanjutkan") }

        // The larger 32 dp gap keeps the exit link apart from the main button.
        Spacer(Modifier.height(32.dp))

        // Its click area covers only the text's own bounds.
        Text(
            text = "Keluar",
            modifier = Modifier
                .clickable(onClick = onNavBack),
            color = Color(0XFF0066B3),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(16.dp))
    }
}
