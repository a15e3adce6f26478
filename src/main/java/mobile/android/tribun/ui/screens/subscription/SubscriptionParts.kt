/*
 * Builds the subscription history pieces: list rows whose paging is driven from the list itself,
 * the body of each purchase card, and a failure banner. Rows read a SubscriptionHistoryState
 * snapshot. Their only call back into SubscriptionHistoryViewModel is loadMoreData, made by the
 * trailing row, so the view model has to update items, hasMoreData and isLoadingMore for paging to
 * go on or stop. Card content is returned as a lambda that the Card runs in its ColumnScope.
 */
package mobile.android.tribun.ui.screens.subscription

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.shared.common.utils.toFormattedDateTime
import mobile.android.tribun.subscription.data.response.SubscriptionHistoryItem
import mobile.android.tribun.tribun_me.utils.getValueOrDashed
import mobile.android.tribun.ui.screens.subscription.components.toRupiah
import mobile.android.tribun.ui.screens.subscription.state.SubscriptionHistoryState

/** Google Play subscription states in which the plan is still in force. */
private val activeProviderStates = setOf("SUBSCRIPTION_STATE_ACTIVE", "SUBSCRIPTION_STATE_IN_GRACE_PERIOD")

/**
 * The rows of the subscription history: one card per purchase, tapping opens its detail. While more
 * pages remain, the last row asks the view model for the next one.
 */
internal fun LazyListScope.subscriptionHistoryListItems(
    historyState: SubscriptionHistoryState,
    navigateToHistoryDetail: (SubscriptionHistoryItem) -> Unit,
    viewModel: SubscriptionHistoryViewModel,
) {
    // A null item list draws no rows and does not fail.
    items(historyState.items.orEmpty()) { item ->
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clickable { navigateToHistoryDetail(item) },
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(1.dp, Color(0xFFE8E8E8)),
            content = detailCardContent(item)
        )
    }
    // The trailing row exists only while more pages remain and at least one item is shown, so an
    // empty history never triggers loadMoreData from here; the first page has to be loaded
    // elsewhere.
    if (historyState.hasMoreData && !historyState.items.isNullOrEmpty()) {
        item {
            // Runs each time this row enters composition and whenever the item count changes while
            // it is shown. For example, with 20 items the row asks for a page; once 40 items
            // arrive, the row sits after item 40 and asks again when it is scrolled into view.
            LaunchedEffect(historyState.items.size) { viewModel.loadMoreData() }
            // With no load running, the row still exists but draws nothing.
            if (historyState.isLoadingMore) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                }
            }
        }
    }
}

/** The card body of one purchase: plan, status badge, period and price. */
internal fun detailCardContent(data: SubscriptionHistoryItem): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(16.dp)) {
        // Plan name on the left, status badge pushed to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = data.planName.getValueOrDashed(),
                style = TextStyle(color = Color(0xFF25282B), fontSize = 14.sp, fontWeight = FontWeight.Bold)
            )
            // Active only for the two in-force Play states; null or any other value shows as
            // inactive.
            StatusBadge(isActive = data.providerState in activeProviderStates)
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Start and expiry are each formatted by toFormattedDateTime and joined with a dash.
        Text(
            text = "${data.startTime.toFormattedDateTime()} - ${data.expiryTime.toFormattedDateTime()}",
            style = TextStyle(color = Color(0xFF52575C), fontSize = 12.sp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // A null price skips toRupiah and goes to getValueOrDashed as null.
        Text(
            text = data.price?.toRupiah().getValueOrDashed(),
            style = TextStyle(color = Color(0xFF25282B), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        )
    }
}

/** The banner shown over the subscription screen when a purchase failed. */
@Composable
internal fun errorToastContent() {
    // Modifier order matters: the first padding is an outer margin left uncoloured, the rounded
    // red background covers only what lies inside it, and the last padding insets the text within
    // the red.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color(0xFFB9201F), RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            text = "Pembelian langganan gagal, silakan coba lagi.",
            style = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        )
    }
}
