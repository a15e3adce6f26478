/*
 * Draws a left- and top-aligned row holding one black, pill-shaped button with white content
 * colours, placed inside a caller's column. The button is 35dp tall, has 8dp horizontal and 10dp
 * vertical padding, and has no label or click action.
 */
package mobile.android.tribun.ui.screens.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletonsAdvertiseProductCard2 {
    /**
     * Because it extends ColumnScope, Content can only be called from inside a Column's content
     * block.
     */
    @Composable
    fun ColumnScope.Content() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Padding comes before height, so the button stays 35dp tall and takes 55dp of
            // vertical space in all. RoundedCornerShape(50) means 50 percent, which on a 35dp
            // height rounds each end into a half circle.
            Button(
                onClick = { },
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 10.dp)
                    .height(35.dp),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Black,
                    contentColor = Color.White
                )
            ) {

            }
        }
    }
}
