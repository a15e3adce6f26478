/*
 * Builds a white panel with rounded top corners and a small grey handle bar, followed by a
 * heading, a subtitle, one row per subscription item, and then the terms and info blocks.
 * SubscriptionContent hands each item's list index to the click callback. It also compares that
 * index with loadingPosition, so at most one row shows a loading state.
 * SubscriptionTermAndCondition builds annotated text in which only the tagged phrase reacts to
 * taps. A tap there passes the terms URL to onTermsClick.
 */
package mobile.android.tribun.ui.screens.subscription.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.subscription.data.response.SubscriptionItem

/**
 * The default loadingPosition of -1 matches no index, so no row loads. With loadingPosition = 2,
 * only the third item gets isLoading = true.
 */
@Composable
fun SubscriptionContent(
    modifier: Modifier = Modifier,
    items: List<SubscriptionItem>,
    loadingPosition: Int = -1,
    onClickItemSubscription: (SubscriptionItem, Int) -> Unit,
    onTermsClick: (String) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                Color.White,
                RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp)
            )
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The outer box spans the full width so that Alignment.Center can place the 64×4 dp bar in
        // the middle.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .width(64.dp)
                    .height(4.dp)
                    .background(Color(0xFFCACCCF), RoundedCornerShape(2.dp))
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "Nikmati Perbedaannya",
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight(700),
                color = Color(0xFF25282B),
                lineHeight = 30.sp,
                fontStyle = FontStyle(0)
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "Upgrade ke Premium sekarang.",
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                color = Color(0xFF52575C),
                lineHeight = 21.sp,
                fontStyle = FontStyle(0)
            )
        )
        Spacer(modifier = Modifier.height(16.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Wrapping the callback captures the index, so the caller receives both the tapped
            // item and its position. That position can be passed back as loadingPosition for the
            // same row.
            items.forEachIndexed { index, item ->
                SubscriptionContentItem(
                    item = item,
                    isLoading = index == loadingPosition,
                    onClickItemSubscription = { selectedItem -> onClickItemSubscription(selectedItem, index) }
                )
            }
            // These sit inside the same spacedBy column as the items, so they get the same 16 dp
            // gaps.
            SubscriptionTermAndCondition(onTermsClick = onTermsClick)
            SubscriptionInfo()
        }
    }
}

/**
 * By default taps do nothing, because onTermsClick is a no-op. termsUrl is what gets reported, not
 * the annotation value.
 */
@Composable
fun SubscriptionTermAndCondition(
    modifier: Modifier = Modifier,
    termsUrl: String = "https://news.example/term-of-use.html",
    onTermsClick: (String) -> Unit = {}
) {
    val termsClickId = "TERMS"
    val annotatedString = buildAnnotatedString {
        append("Dengan melanjutkan pembayaran, Anda telah setuju dengan ")
        // The annotation is opened just before the styled phrase, so the leading sentence carries
        // no tag. Taps on that sentence find nothing and are ignored.
        pushStringAnnotation(tag = termsClickId, annotation = "terms_click")
        withStyle(
            style = SpanStyle(
                color = Color(0xFF0066B3),
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append("Syarat dan Ketentuan NewsX")
        }
        // Pop closes the tagged range at the end of the phrase. Without it, the annotation would
        // run to the end of any text appended later.
        pop()
    }

    ClickableText(
        text = annotatedString,
        modifier = modifier.fillMaxWidth(),
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 21.sp
        ),
        onClick = { offset ->
            annotatedString.getStringAnnotations(termsClickId, offset, offset).firstOrNull()
                ?.let {
                    // Reached only when the zero-width query at the tapped offset finds a TERMS
                    // annotation. The stored value "terms_click" is not used.
                    onTermsClick(termsUrl)
                }
        }
    )
}
