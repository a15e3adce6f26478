/*
 * Renders a read-only detail view for one subscription purchase, built entirely from the passed
 * SubscriptionHistoryItem, so it holds no state of its own. A Scaffold places
 * SubscriptionHistoryTopBar above a column that holds a bordered card filled by
 * detailCardContent(data), followed by label/value rows for payment code, payment date, payment
 * method and price, with a divider before the price. InfoRow lays out every one of those rows with
 * the label at the left and the value right-aligned in the space that remains. StatusBadge turns a
 * boolean into one of two coloured pill labels.
 */
package mobile.android.tribun.ui.screens.subscription

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.shared.common.utils.toFormattedDateTime
import mobile.android.tribun.subscription.data.response.SubscriptionHistoryItem
import mobile.android.tribun.tribun_me.utils.getValueOrDashed
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import mobile.android.tribun.ui.screens.subscription.components.toRupiah

/**
 * The modifier parameter is applied only to the inner Column, not to the Scaffold, so callers
 * style the content area and not the top bar.
 */
@Composable
fun SubscriptionHistoryDetailScreen(
    modifier: Modifier = Modifier,
    navigateBack: () -> Unit,
    data: SubscriptionHistoryItem
) {
    // The Column applies contentPadding before the white background, so the white starts below the
    // top bar. The horizontal 16dp padding comes after the background, so the white still reaches
    // both screen edges.
    Scaffold(
        topBar = {
            SubscriptionHistoryTopBar(
                title = "Detail Langganan",
                navigateBack = { navigateBack() }
            )
        },
    ) { contentPadding ->
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(contentPadding)
                .background(Color.White)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The modifier background sits behind the card's rounded shape, so the light grey
            // shows only at the clipped corners. The white containerColor covers the rest. The
            // content must be a ColumnScope lambda, and detailCardContent(data) builds it here
            // during composition.
            Card(
                modifier = Modifier.fillMaxWidth().background(Color(0xFFF9F9FA)),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                border = BorderStroke(1.dp, Color(0xFFE8E8E8)),
                content = detailCardContent(data)
            )
            // The 24dp gap separates the card from the rows. The later 12dp gaps separate one row
            // from the next.
            Spacer(modifier = Modifier.height(24.dp))

            InfoRow(
                label = "Kode Pembayaran",
                value = data.invoiceNumber.getValueOrDashed(),
                valueStyle = TextStyle(
                    color = Color(0xFF25282B),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            )

            Spacer(modifier = Modifier.height(12.dp))

            // This row has no valueStyle, so the date uses InfoRow's normal-weight default. The
            // code, method and price rows pass a bold style instead.
            InfoRow(label = "Tanggal Pembayaran", value = data.purchaseAt.toFormattedDateTime())

            Spacer(modifier = Modifier.height(12.dp))

            InfoRow(
                label = "Metode Pembayaran",
                value = data.provider?.name.getValueOrDashed(),
                valueStyle = TextStyle(
                    color = Color(0xFF25282B),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The divider has 12dp of padding on each side, and the spacers above and below add
            // 12dp more. This gives about 24dp of space on either side of the line.
            Divider(
                modifier = Modifier.padding(vertical = 12.dp),
                thickness = 1.dp,
                color = Color(0xFFE8E8E8)
            )

            Spacer(modifier = Modifier.height(12.dp))

            InfoRow(
                label = "Harga", value = data.price?.toRupiah().getValueOrEmpty(), valueStyle = TextStyle(
                    color = Color(0xFF25282B),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

/**
 * The label keeps its natural width, while the value takes all remaining width through weight(1f).
 * A long value therefore wraps under itself, and Top alignment keeps the label level with the
 * value's first line.
 */
@Composable
fun InfoRow(
    label: String,
    value: String,
    labelStyle: TextStyle = TextStyle(
        color = Color(0xFF52575C),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    ),
    valueStyle: TextStyle = TextStyle(
        color = Color(0xFF25282B),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    )
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            style = labelStyle
        )
        // This keeps at least 32dp between the label and the value, even when the value fills the
        // whole weighted area.
        Spacer(modifier = Modifier.width(32.dp))
        Text(
            modifier = Modifier.weight(1f),
            text = value,
            style = valueStyle.copy(textAlign = TextAlign.End),
        )
    }
}

@Composable
fun StatusBadge(isActive: Boolean) {
    // The destructured Triple supplies the background, text colour and label. Every value other
    // than true, which for a Boolean means false, falls to the "Nonaktif" set.
    val (bg, textColor, text) = when (isActive) {
        true -> Triple(Color(0xFFE6F4E6), Color(0xFF4CAF50), "Aktif")
        else -> Triple(Color(0xFFF9E6E6), Color(0xFFE57373), "Nonaktif")
    }

    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(bg)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
