/*
 * Defines three composable buttons that share one pill shape: full width, 50 dp tall, with 30 dp
 * corners. Two CustomButton overloads show bold title-style text, one taking a caller modifier and
 * the other taking colors and an optional outline. CustomLoadingButton shows a small spinner in a
 * disabled button.
 */
package mobile.android.tribun.shared.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The default modifier gives the full-width 50 dp size only when the caller passes no modifier, so
 * a custom modifier must restate the size. Colors come from the theme's default button colors.
 */
@Composable
fun CustomButton(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(50.dp),
    onClick: () -> Unit,
    text: String,
    enable: Boolean
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enable,
        shape = RoundedCornerShape(30.dp)
    ) {
        Text(
            text = text,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * The first overload has no default for enable, so a call with only onClick and text resolves to
 * this overload. backgroundColor defaults to containerColor, and an explicit backgroundColor wins
 * when both are given.
 */
@Composable
fun CustomButton(
    onClick: () -> Unit,
    text: String,
    enable: Boolean = true,
    containerColor: Color = Color.White,
    contentColor: Color = Color.Black,
    outline: Boolean = false,
    backgroundColor: Color = containerColor,
    outlineColor: Color = contentColor
) {
    // A border is drawn only when outline is true. With the other defaults, that is a 1 dp black
    // border on white; otherwise null draws no border.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        enabled = enable,
        shape = RoundedCornerShape(30.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = contentColor
        ),
        border = if (outline) BorderStroke(1.dp, outlineColor) else null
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
    // With enabled false, the empty onClick can never fire, and the button takes the theme's
    // disabled colors.
    Button(
        onClick = { },
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        enabled = false,
        shape = RoundedCornerShape(30.dp)
    ) {
        CircularProgressIndicator(
            strokeWidth = 2.dp,
            color = Color.White,
            modifier = Modifier.size(18.dp)
        )
    }
}
