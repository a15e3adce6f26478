/*
 * Shows a user's subscription package name as a small text label inside an amber pill with rounded
 * corners. The name comes from the subscription's information block. Whatever that lookup yields,
 * including null, is passed to getValueOrDashed before it is displayed.
 */
package mobile.android.tribun.features.profile.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.data.response.profile.UserSubscription
import mobile.android.tribun.tribun_me.utils.getValueOrDashed

@Composable
fun SubscriptionStatusInformation(
    subscription: UserSubscription?
) {
    // Safe calls make packageName null when either subscription or its information is null, so a
    // null subscription still renders the pill.
    val packageName = subscription?.information?.packageName
    Box(
        modifier = Modifier
            .background(
                color = Color(0xFFFFC107),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 12.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = packageName.getValueOrDashed(),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 21.sp
            )
        )
    }
}
