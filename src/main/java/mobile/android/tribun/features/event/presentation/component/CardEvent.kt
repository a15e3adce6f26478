/*
 * Draws one event as a tappable card. A cropped banner image sits on top, and below it a row holds
 * the title and starting price on the left and a ticket button on the right. The card and the
 * button both call the same onClickButton, so a tap on either leads to one action. The price line
 * is built from two styled spans, and a null or zero price is shown as free instead of a formatted
 * amount.
 */
package mobile.android.tribun.features.event.presentation.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.domain.model.Event
import mobile.android.tribun.shared.common.utils.moneyFormat
import mobile.android.tribun.shared.ui.theme.BlueTribun as blueTribun
import mobile.android.tribun.shared.ui.theme.BorderGray as borderGray
import mobile.android.tribun.shared.ui.theme.GreyTextEventDesc as greyTextEventDesc

/**
 * Kept as a RowScope lambda so it can be handed straight to the Button below as its content; the
 * label is white semibold 14sp text on the blue container.
 */
val beliTiketLabel: @Composable RowScope.() -> Unit = {
    Text(
        "Beli Tiket",
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.bodyLarge
    )
}

@Composable
fun CardEvent(
    item: Event,
    onClickButton: () -> Unit = {},
) {
    // A full-width card with a 10dp outer margin, 5dp corners and a 1dp grey border; its onClick
    // makes the whole surface tappable.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 10.dp),
        shape = RoundedCornerShape(CornerSize(5.dp)),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        border = BorderStroke(1.dp, borderGray),
        onClick = { onClickButton() },
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Loads the event's thumbnail asynchronously, showing the placeholder drawable while
            // loading and the broken drawable on failure. An aspect ratio of 3 makes the image
            // three times wider than tall, so a 360dp wide card gets a 120dp tall image, and Crop
            // trims whatever falls outside that box.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item.fotoThumb)
                    .error(R.drawable.broken)
                    .placeholder(R.drawable.img_placeholder)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(3f),
                contentScale = ContentScale.Crop,
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 10.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The text column gets 60% of the row width and the button takes what is left;
                    // SpaceBetween pushes the button to the far end of the row.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.6f),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Column(
                            modifier = Modifier,
                        ) {
                            // A null title falls back to a dash, and a long title is cut to one
                            // line with an ellipsis, so the card height stays fixed.
                            val title = item.title ?: "-"

                            Text(
                                text = title,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.headlineSmall,
                            )

                            Text(
                                text = buildAnnotatedString {
                                    // Both spans are 12sp with normal weight, so only the colour
                                    // separates the grey prefix from the blue price.
                                    withStyle(
                                        style = SpanStyle(
                                            color = greyTextEventDesc,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Normal,
                                        ),
                                    ) {
                                        append("Mulai dari ")
                                    }

                                    withStyle(
                                        style = SpanStyle(
                                            color = blueTribun,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Normal,
                                        ),
                                    ) {
                                        append(
                                            item.price.let { price ->
                                                if (price != null && price.toInt() != 0) {
                                                    moneyFormat(price)
                                                } else {
                                                    "Gratis"
                                                }
                                            },
                                        )
                                    }
                                },
                                textAlign = TextAlign.Start,
                            )
                        }
                    }

                    // Uses the same callback as the card's own onClick, so tapping the button or
                    // the rest of the card triggers the same action. The end padding keeps the
                    // button off the card edge.
                    Button(
                        onClick = { onClickButton() },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = blueTribun,
                        ),
                        modifier = Modifier
                            .padding(end = 8.dp),
                        content = beliTiketLabel,
                    )
                }
            }
        }
    }
}
