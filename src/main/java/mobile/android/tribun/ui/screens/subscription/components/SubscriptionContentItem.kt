/*
 * Renders one subscription offer as a card and builds the styled text it shows.
 * SubscriptionContentItem picks one of two colour schemes from the item's best-price flag. It then
 * shows the name, the description, a subscribe button or a progress indicator, and an optional
 * free-trial line. The description passes through parseHtmlWithStrikethrough, which turns <s>
 * segments into line-through spans and drops other tags; the trial line comes from
 * getFreeDaysText. getFormattedPriceText and toRupiah build a price sentence in Indonesian number
 * formatting.
 */
package mobile.android.tribun.ui.screens.subscription.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.NumberFormat
import java.util.Locale
import mobile.android.tribun.subscription.data.response.SubscriptionItem
import mobile.android.tribun.tribun_me.utils.getValueOrDashed
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import mobile.android.tribun.tribun_me.utils.getValueOrZero

/**
 * Holds no state: isLoading comes from the caller, and while it is true the button and the
 * free-trial line are both replaced by one spinner. The item cannot be clicked again until the
 * caller clears the flag, and each click hands the same item back through onClickItemSubscription.
 */
@Composable
fun SubscriptionContentItem(
    item: SubscriptionItem,
    isLoading: Boolean = false,
    onClickItemSubscription: (item: SubscriptionItem) -> Unit,
) {
    // A null flag counts as false, so items without the field get the default scheme.
    val isBestPrice = item.isBestPrice == true

    // Card box
    Box(
        modifier = Modifier
            .background(
                color = if (isBestPrice) Color(0xFF0066B3) else Color(0xFFF9F9FA),
                shape = RoundedCornerShape(size = 10.dp)
            )
            .border(
                width = 1.dp,
                color = if (isBestPrice) Color(0xFF0066B3) else Color(0xFFE8E8E8),
                shape = RoundedCornerShape(size = 10.dp)
            )
            .padding(16.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier,
                    text = item.name.getValueOrDashed(),
                    style = TextStyle(
                        color = if (isBestPrice) Color.White else Color(0xFF25282B),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Normal,
                        lineHeight = 30.sp
                    )
                )

                // Best price
                if (item.isBestPrice == true) {
                    // The badge is shown only for best-price items; SpaceBetween in the row pushes
                    // it to the far edge, opposite the name.
                    Box(
                        modifier = Modifier
                            .background(
                                color = Color(0xFFFFCA1D),
                                shape = RoundedCornerShape(size = 5.dp)
                            )
                            .border(
                                width = 1.dp,
                                color = Color(0xFFFFCA1D),
                                shape = RoundedCornerShape(size = 5.dp)
                            )
                            .padding(horizontal = 4.dp, vertical = 2.dp)
                    ) {
                        Text(
                            modifier = Modifier,
                            text = "Harga Terbaik",
                            style = TextStyle(
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Normal,
                                fontStyle = FontStyle.Normal,
                                lineHeight = 15.sp,
                                color = Color(0xFF25282B)
                            )
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(4.dp))

            // The description may carry inline tags, and parseHtmlWithStrikethrough keeps <s>
            // content as struck text while stripping the rest, so raw markup is not shown.
            Text(
                modifier = Modifier,
                text = item.description.parseHtmlWithStrikethrough(),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = if (isBestPrice) Color.White else Color(0xFF52575C),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontStyle = FontStyle.Normal,
                    lineHeight = 21.sp
                )
            )

            Spacer(modifier = Modifier.height(16.dp))

            // CTA button
            if (isLoading) {
                // The spinner takes the button's place; align works here because this sits in the
                // Column scope.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.CenterHorizontally),
                    color = if (isBestPrice) Color.White else Color(0xFF0066B3),
                    strokeWidth = 2.dp
                )
            } else {
                // Container and content colours are swapped between the two schemes, mirroring the
                // card background.
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    onClick = { onClickItemSubscription(item) },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (isBestPrice) Color.White else Color(0xFF0066B3),
                        contentColor = if (isBestPrice) Color(0xFF0066B3) else Color.White
                    )
                ) {
                    Text(
                        "Langganan Sekarang",
                        color = if (isBestPrice) Color(0xFF0066B3) else Color.White,
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 21.sp
                    )
                }

                // Text free days
                if (item.freeTrial != null) {
                    // Reached only when not loading and freeTrial is non-null, so getFreeDaysText
                    // gets a trial object here, though its fields may still be null.
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = getFreeDaysText(item),
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontStyle = FontStyle.Normal,
                            lineHeight = 18.sp,
                            color = if (isBestPrice) Color.White else Color(0xFF52575C)
                        )
                    )
                }
            }
        }
    }
}

/**
 * Builds the trial sentence with a bold middle span for duration and unit. Duration 7 gives "Coba
 * 7 <unit label> gratis untuk langganan pertama kali.", with only "7 <unit label> gratis" in bold.
 */
@Composable
fun getFreeDaysText(data: SubscriptionItem): AnnotatedString {
    return buildAnnotatedString {
        append("Coba ")

        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            // The period string is mapped through FreeTrialPeriod.fromValue, whose result is
            // nullable, hence the safe call on getUnitLabel below.
            val period = FreeTrialPeriod.fromValue(data.freeTrial?.period.getValueOrEmpty())
            // A missing trial object or missing duration falls back to 1.
            val duration = data.freeTrial?.duration ?: 1

            append("${duration.toString()} ${period?.getUnitLabel()} gratis")
        }

        append(" untuk langganan pertama kali.")
    }
}

/**
 * Chooses between two sentences by comparing basePrice and price as integers. With basePrice
 * "120000" and price "99000", the first branch gives "Hanya Rp120.000 Rp99.000/tahun. ..." with
 * the first amount struck through. An equal or lower base price gives the /bulan wording with the
 * price alone.
 */
fun getFormattedPriceText(item: SubscriptionItem): AnnotatedString {
    val basePrice = item.basePrice.getValueOrZero()
    val price = item.price.getValueOrZero()
    
    return if (basePrice.toInt() > price.toInt()) {
        buildAnnotatedString {
            append("Hanya ")
            withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                // The trailing space sits inside the struck span, so the line-through runs up to
                // the new price.
                append("${basePrice.toRupiah()} ")
            }
            append("${price.toRupiah()}/tahun. Bayar setelahnya dan batalkan kapan saja.")
        }
    } else {
        AnnotatedString("Hanya ${price.toRupiah()}/bulan. Bayar setelahnya dan batalkan kapan saja.")
    }
}

fun String.toRupiah(): String {
    // The Indonesian locale groups thousands with dots and uses a comma for decimals, so "150000"
    // becomes "Rp150.000" and "1500.5" becomes "Rp1.500,5". A new formatter is created on every
    // call.
    val quantityFormatter = NumberFormat.getNumberInstance(Locale("in", "ID"))
    return try {
        // Pastikan input adalah string yang berisi angka yang valid
        "Rp" + quantityFormatter.format(this.toDouble())
    } catch (e: NumberFormatException) {
        // Return nilai default jika input tidak valid
        "Rp0"
    }
}

/**
 * Text inside <s>...</s> gets a line-through span, all other tags are removed, and entities are
 * left undecoded. For "Rp<s>100</s> 50", the match covers indices 2..11. So "Rp" is appended
 * plain, "100" struck, currentIndex becomes 12, and " 50" is appended plain.
 */
fun String.parseHtmlWithStrikethrough(): AnnotatedString {
    val htmlText = this
    return buildAnnotatedString {
        try {
            // The lazy .*? stops at the first closing tag, so two <s> pairs give two separate
            // matches. The dot does not cross line breaks, so a pair split across lines is not
            // matched and is only stripped as tags.
            val strikethroughPattern = Regex("<s>(.*?)</s>")

            // Find all strikethrough ranges
            val matches = strikethroughPattern.findAll(htmlText).toList()

            // With no pair at all, the whole string is just stripped of tags.
            if (matches.isEmpty()) {
                // No strikethrough found, just append processed text
                val cleanText = htmlText.replace(Regex("<[^>]*>"), "")
                append(cleanText)
            } else {
                var currentIndex = 0

                for (match in matches) {
                    // Append any text before the match
                    if (currentIndex < match.range.first && currentIndex < htmlText.length) {
                        // This is the plain stretch between the previous match's end and this
                        // match's start, with tags removed.
                        val beforeText = htmlText.substring(currentIndex, minOf(match.range.first, htmlText.length))
                        append(beforeText.replace(Regex("<[^>]*>"), ""))
                    }

                    // Append the strikethrough text
                    if (match.groupValues.size > 1) {
                        withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                            // The inner content is appended as is, without the tag stripping the
                            // surrounding text gets.
                            append(match.groupValues[1]) // Content between <s> and </s>
                        }
                    }

                    // range.last is inclusive, so +1 moves past the closing tag; findAll yields
                    // matches in order and without overlap, which keeps currentIndex moving
                    // forward.
                    currentIndex = match.range.last + 1
                }

                // Append any remaining text after the last match
                if (currentIndex < htmlText.length) {
                    // This covers text after the final match, including any trailing tags, which
                    // are stripped.
                    val afterText = htmlText.substring(currentIndex)
                    append(afterText.replace(Regex("<[^>]*>"), ""))
                }
            }
        } catch (e: Exception) {
            // Fallback: if parsing fails, just show the text without HTML tags
            android.util.Log.w("HtmlParsing", "Error parsing HTML: ${e.message}")
            // The fallback strips every tag, so text that was meant to be struck appears plain.
            val fallbackText = htmlText.replace(Regex("<[^>]*>"), "")
            append(fallbackText)
        }
    }
}
