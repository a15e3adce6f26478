/*
 * Renders one advertisement as a 180dp-wide card that leaves a 10dp gap on its end side. Material3
 * Card lays out its content as a column, so the children stack top to bottom: the thumbnail, the
 * title, the formatted price, then a row with the location and the relative time. The card holds
 * no state and is driven entirely by the fields of the item passed in.
 */
package mobile.android.tribun.ui.screens.home.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.model.Advertisement
import mobile.android.tribun.shared.common.utils.moneyFormat
import mobile.android.tribun.shared.ui.theme.DarkGrey as darkGrey
import mobile.android.tribun.shared.ui.theme.TribunRedOld as tribunRedOld
import mobile.android.tribun.shared.ui.theme.YaleBlue as yaleBlue

@Composable
fun CardGoods(item: Advertisement) {
    Card (
        modifier = Modifier
            .padding(end = 10.dp)
            .width(180.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(yaleBlue)
    ){
        // The skeleton drawable shows while the thumbnail loads and the broken drawable shows if
        // loading fails. FillWidth scales the image to the card width, so its height follows the
        // image's aspect ratio. The empty content description gives accessibility services no
        // label.
        AsyncImage(
            model = ImageRequest.Builder(context = LocalContext.current)
                .data(item.thumb)
                .error(R.drawable.broken)
                .build(),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
            ,
            placeholder = painterResource(R.drawable.skeleton),
            contentScale = ContentScale.FillWidth
        )
        // The title is capped at three lines, and any longer text ends in an ellipsis.
        Text(
            text = item.title,
            modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp),
            fontWeight = FontWeight.Bold,
            lineHeight = 21.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.labelLarge
        )
        // The raw price goes through moneyFormat before display and is shown in the red theme
        // colour.
        Text(
            text = moneyFormat(item.price),
            modifier = Modifier.padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
            color = tribunRedOld,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = 5.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The location is the only weighted child of the row, so the time text is measured
            // first and the location takes all of the remaining width. The 0.5 value has no effect
            // on its own. Long locations are cut to one line with an ellipsis.
            Text(
                text = item.location,
                modifier = Modifier
                    .padding(end = 10.dp)
                    .weight(.5f),
                color = darkGrey,
                fontSize = 13.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium
            )
            // This text has no line limit, so a long value can wrap instead of being cut off.
            Text(
                text = item.timesAgo,
                modifier = Modifier.padding(end = 10.dp),
                color = darkGrey,
                fontSize = 13.sp,
                style = MaterialTheme.typography.bodyMedium
            )
        }

    }
}
