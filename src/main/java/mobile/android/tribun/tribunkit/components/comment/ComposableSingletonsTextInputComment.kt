/*
 * Holds two fixed composable content blocks, built once and reused: a gray placeholder hint for
 * the comment input and a send icon. Neither captures any parameter, so every caller gets the same
 * lambda instance.
 */
package mobile.android.tribun.tribunkit.components.comment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribunkit.R

object ComposableSingletonsTextInputComment {
  /**
   * The explicit gray color and 12sp size take precedence over the matching values in the
   * bodyMedium style.
   */
  internal val lambda_1: @Composable () -> Unit = @Composable { Text(text = "Tulis komentar disini...", color = Color.Gray, fontSize = 12.sp, style = MaterialTheme.typography.bodyMedium) }

  /**
   * fillMaxSize makes the icon fill its parent, and the 8dp padding insets the drawn image inside
   * that area.
   */
  internal val lambda_2: @Composable () -> Unit = @Composable { Image(contentDescription = "send", painter = painterResource(id = R.drawable.ic_send), modifier = Modifier.fillMaxSize().padding(8.dp)) }
}
