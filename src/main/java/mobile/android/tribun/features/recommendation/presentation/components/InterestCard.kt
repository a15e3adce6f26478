/*
 * Renders one interest topic as a wide, tappable card whose look depends only on what the caller
 * passes in. Selection is not stored here: isSelected sets the border, the tint over the thumbnail
 * and a round marker, while a tap only calls onItemSelected. The parent must therefore change its
 * own state before the card redraws as selected. Inside the card, the layers are drawn in order:
 * image, tint, title, marker.
 */
package mobile.android.tribun.features.recommendation.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.features.recommendation.domain.model.InterestTopic

@Composable
fun InterestCard(
    modifier: Modifier = Modifier,
    interest: InterestTopic,
    isSelected: Boolean,
    onItemSelected: () -> Unit
) {
    val shape = RoundedCornerShape(12.dp)
    // Coil's ImageRequest.Builder needs a Context, so it is read from the composition here.
    val context = LocalContext.current

    val primary = MaterialTheme.colorScheme.primary
    // The unselected border is a 1dp outline at 60% alpha, fainter than the 2dp primary border
    // used when selected.
    val outlineDim = MaterialTheme.colorScheme.outline.copy(alpha = 0.6f)

    // The tint lies between the photo and the white title, and its colour changes with selection.
    val scrimColor = if (isSelected) {
        Color(0x661C75BC)
    } else {
        Color(0x66000000)
    }

    // aspectRatio(2.9f) ties height to width, so a 290dp-wide card is 100dp tall. The semantics
    // and the Checkbox role report the state to accessibility services. onValueChange ignores the
    // new value and only reports the tap.
    OutlinedCard(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(2.9f)
            .semantics { selected = isSelected }
            .toggleable(
                value = isSelected,
                role = Role.Checkbox,
                onValueChange = { onItemSelected() }
            ),
        shape = shape,
        border = BorderStroke(
            width = if (isSelected) 2.dp else 1.dp,
            color = if (isSelected) primary else outlineDim
        )
    ) {
        Box(Modifier.fillMaxSize()) {
            // The placeholder shows while the image loads, and the broken drawable shows if
            // loading fails.
            val request = ImageRequest.Builder(context)
                .data(interest.thumbnail)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.broken)
                .build()

            // Crop fills the whole card and trims any image whose shape differs from 2.9:1.
            AsyncImage(
                model = request,
                contentDescription = interest.title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // This box is declared after the image and before the text, so the tint covers the
            // photo but stays under the title.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(scrimColor)
            )

            Text(
                text = interest.title,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 12.dp),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold
                )
            )

            // The marker is an empty 28dp primary circle at the right edge and appears only when
            // the card is selected.
            if (isSelected) {
                Surface(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 10.dp)
                        .size(28.dp),
                    shape = CircleShape,
                    color = primary,
                ) {}
            }
        }
    }
}
