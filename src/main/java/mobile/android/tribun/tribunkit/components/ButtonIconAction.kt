/*
 * Draws a round icon button: a 40 dp IconButton holding a 36 dp grey circle with a border and the
 * given drawable in the middle. Taps are passed to onClickAction, which does nothing by default.
 */
package mobile.android.tribun.tribunkit.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribunkit.themes.TribunColor

@Composable
fun ButtonIconAction(onClickAction:() -> Unit = {}, imageIcon : Int){
  // The padding comes before the size, so the 40 dp button gets 5 dp of space on each side and
  // takes up 50 dp in width.
  IconButton(onClick = {onClickAction()},
          modifier = Modifier
                  .padding(horizontal = 5.dp)
                  .size(40.dp)
  ) {
      // The 36 dp circle inside the 40 dp button leaves 2 dp on each side, and the border and the
      // background both use CircleShape.
      Box(
              modifier = Modifier
                      .size(36.dp)
                      .border(1.dp, TribunColor.borderGray, CircleShape)
                      .background(TribunColor.backgroundGrey, CircleShape),
              contentAlignment = Alignment.Center
      ) {
          // imageIcon must be a drawable resource id. The image fills the 36 dp circle and then
          // pads 8 dp, so the icon is drawn at 20 dp (36 - 2 × 8).
          Image(
                  painter = painterResource(id = imageIcon),
                  contentDescription = "Font Size Icon",
                  modifier = Modifier
                          .fillMaxSize()
                          .padding(8.dp)
          )
      }
  }
}
