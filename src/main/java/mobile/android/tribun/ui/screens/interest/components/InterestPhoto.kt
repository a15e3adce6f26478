/*
 * Draws one selectable interest tile: a fixed-height outlined card whose surface is clickable and
 * reports the interest's alias to the caller. Inside, a Box stacks layers in draw order: the
 * remote thumbnail loaded through Coil, a dark scrim, the title, and, when isSelected is true, a
 * tinted bordered overlay and a check icon. Selection state is not kept here; the caller owns it
 * and must recompose with a new isSelected after the callback.
 */
package mobile.android.tribun.ui.screens.interest.components

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import mobile.android.tribun.R
import mobile.android.tribun.model.ConfigurationSection
import mobile.android.tribun.shared.ui.theme.BlueTribun

/**
 * Renders a thumbnail based interest item with photo and text
 * for interest
 *
 * @param interest for text and thumbnail
 * @param onItemSelected callback when user selected item
 */
@Composable
fun InterestPhoto(
  modifier: Modifier,
  interest: ConfigurationSection,
  isSelected: Boolean,
  onItemSelected: (String) -> Unit
) {
  // Padding comes before height and clickable, so the outer margin is not clickable and the tile
  // takes 60 + 5 + 5 = 70dp of vertical space.
  OutlinedCard(
    modifier = modifier
      .fillMaxWidth()
      .padding(vertical = 5.dp, horizontal = 2.dp)
      .height(60.dp)
      .clickable {
        // Passes the alias, not the title, and fires on every tap, including on a tile that is
        // already selected, so any toggling is up to the caller.
        onItemSelected(interest.alias)
      }
    ,
    shape= RoundedCornerShape(CornerSize(5.dp))
  ) {
    // Read in composable scope because ImageRequest.Builder needs a Context.
    val context = LocalContext.current
    // Later children draw on top of earlier ones, so this order sets which layer covers which.
    Box(modifier = Modifier.fillMaxSize()) {
      // Thumbnail for media
      AsyncImage(
        model = ImageRequest.Builder(context)
          .data(interest.thumbnail)
          .error(R.drawable.broken)
          .placeholder(R.drawable.img_placeholder)
          .listener(object : ImageRequest.Listener {
            // The listener only logs, while the placeholder and error drawables handle what the
            // user sees.
            override fun onStart(request: ImageRequest) {
              Log.d("ImageLoad", "Image load started")
            }

            override fun onError(request: ImageRequest, result: ErrorResult) {
              // If the throwable has no message, the log shows "null".
              Log.e("ImageLoad", "Error loading image: ${result.throwable.message}")
            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
              Log.d("ImageLoad", "Image loaded successfully")
            }

            // Optional: called if the request was cancelled for any reason.
            override fun onCancel(request: ImageRequest) {}
          })
          .build(),
        contentDescription = "",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
      )

      // Overlay that darkens the image for better text visibility
      Box(modifier = Modifier
        .fillMaxSize()
        .background(color = Color.Black.copy(alpha = 0.4f)))

      // Color.White is passed by position as Text's color argument.
      Text(
        interest.title,
        modifier = Modifier
          .padding(8.dp)
          .align(Alignment.CenterStart),
        Color.White,
        fontWeight = FontWeight.W700,
        style = MaterialTheme.typography.titleMedium
      )
      // Drawn after the Text, so this overlay also tints the title.
      if (isSelected) {
        Box(modifier = Modifier
          .fillMaxSize()
          .background(color = Color(0x4C1C75BC))
          .border(width = 1.dp, color = BlueTribun))

      }

      // Drawn last so the check icon sits above the selection overlay, 10dp in from the right
      // edge.
      if (isSelected) {
        Box(
          modifier = Modifier
            .padding(end = 10.dp)
            .align(Alignment.CenterEnd)
        ) {
          Image(
            painter = painterResource(R.drawable.check),
            contentDescription = "checked",
            modifier = Modifier
              .align(Alignment.CenterEnd)
          )
        }
      }
    }

  }

}
