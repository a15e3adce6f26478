/*
 * Renders article content blocks in Compose: regular-text blocks become plain styled text, and
 * every other block type becomes a fixed heading over an Android TextView with tappable links.
 * WidContent strips span markup from non-regular blocks, may append an ellipsis, and picks the
 * renderer by type. LinkBaca parses the HTML and passes each URLSpan to makeLinkClickable.
 * makeLinkClickable swaps that span for a ClickableSpan that reports the URL and its subdomain to
 * the caller's callback, so navigation is handled outside this file. extractUrls scans raw text
 * with the shared URL pattern and returns each match with its position.
 */
package mobile.android.tribun.ui.general.read

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

import java.util.regex.Matcher
import java.util.regex.Pattern

import mobile.android.tribun.model.DetailItemUIModel
import mobile.android.tribun.core.utils.ContentConjuction
import mobile.android.tribun.utils.Util

private val urlPattern: Pattern = Pattern.compile(
    "(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)"
            + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"
            + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
    Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL
)
@Composable
fun WidContent(
    content: DetailItemUIModel.Content,
    type: DetailItemUIModel.Content.Type,
    domain: String?,
    isLastText: Boolean? = null, makeLinkClickable: (urlLink: String, domain: String) -> Unit,
) {
    var contentText = content.contentText
    if (type != DetailItemUIModel.Content.Type.REGULAR_TEXT){
        // The pattern is greedy, so it removes everything from the first "<span" to the last
        // "</span>" in the string, including any text between separate spans.
        contentText = contentText?.replace(Regex(pattern = "(<span.*</span>)"),"")
    }
    if(isLastText == true){
        // When contentText is null, the safe calls keep it null and the block renders nothing.
        contentText = contentText?.plus("....")
    }
    contentText?.let {
        when (type) {
            DetailItemUIModel.Content.Type.REGULAR_TEXT -> {
                // Regular text goes through HtmlText, which keeps only characters, so links in it
                // are not tappable.
                HtmlText(it)
            }

            else -> {
                LinkBaca(
                    contentText = it,
                    domain = domain,
                    onLinkClicked = makeLinkClickable)
            }
        }
    }
}

@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier) {
    // Calling toString on the parsed Spanned drops links, bold and all other styling, leaving only
    // the text.
    Text(
        text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
        modifier = modifier,
        style = TextStyle(fontSize = 18.sp)
    )
}

fun extractUrls(text: String): List<LinkInfos> {
    val matcher: Matcher = urlPattern.matcher(text)
    val out = mutableListOf<LinkInfos>()
    while (matcher.find()) {
        val start = matcher.start(1)
        val end = matcher.end()
        var url = text.substring(start, end)
        if (matcher.group(2) == null) {
            url = "https://$url"
        }
        out += LinkInfos(url, start, end)
    }
    return out
}

@Composable
fun LinkBaca(
    modifier: Modifier = Modifier,
    contentText: String,
    domain: String?,
    onLinkClicked: (String, String) -> Unit
) {
    var contentWithoutSpans = contentText

    contentWithoutSpans = contentWithoutSpans.replace(Regex(pattern = "(<span.*</span>)"),"")

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "Baca Juga")
        // Both branches build the same view. This one parses with HtmlCompat in compact mode, and
        // the other uses the one-argument platform Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val htmlTag = HtmlCompat.fromHtml(contentWithoutSpans, HtmlCompat.FROM_HTML_MODE_COMPACT)
            val strBuilder = SpannableStringBuilder(htmlTag)
            // getSpans returns an array snapshot, so replacing spans inside the loop does not
            // change the set being walked.
            val urls = strBuilder.getSpans(0, htmlTag.length, URLSpan::class.java)
            urls.forEach { span ->
                if(span!=null)
                    // LocalContext.current is a composition local, so it must be read here inside
                    // the composable and not in a plain callback.
                    makeLinkClickable(strBuilder, span, LocalContext.current, domain, onLinkClicked)
            }
            AndroidView(
                factory = { context ->
                    TextView(context)
                },
                modifier = modifier,
                update = { textView ->
                    textView.apply {
                        // The spans are already swapped before this runs. The update block reruns
                        // on recomposition and assigns the same builder again.
                        text = ContentConjuction.trimTrailingWhitespace(strBuilder)
                        // Without LinkMovementMethod, the TextView would not send taps to the
                        // ClickableSpans.
                        movementMethod = LinkMovementMethod.getInstance()
                        setLineSpacing(0f, 1.3f)
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    }
                }
            )
        } else {
            val htmlTag = Html.fromHtml(contentText)
            val strBuilder = SpannableStringBuilder(htmlTag)
            val urls = strBuilder.getSpans(0, htmlTag.length, URLSpan::class.java)
            urls.forEach { span ->
                if(span!=null)
                    makeLinkClickable(strBuilder, span, LocalContext.current, domain, onLinkClicked)
            }
            AndroidView(
                factory = { context ->
                    TextView(context)
                },
                modifier = modifier,
                update = { textView ->
                    textView.apply {
                        text = ContentConjuction.trimTrailingWhitespace(strBuilder)
                        movementMethod = LinkMovementMethod.getInstance()
                        setLineSpacing(0f, 1.3f)
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    }
                }
            )
        }
    }
}

fun makeLinkClickable(
    strBuilder: SpannableStringBuilder,
    span: URLSpan,
    context: Context,
    domain: String? = "tribunnews",
    onLinkClicked: (String,String) -> Unit) {
    val start = strBuilder.getSpanStart(span)
    val end = strBuilder.getSpanEnd(span)
    val flags = strBuilder.getSpanFlags(span)
    // The new span reuses the old span's start, end and flags, so it covers exactly the same text.
    // Removing the URLSpan afterwards leaves the new span as the only clickable one on that range.
    val clickable = object : ClickableSpan() {
        override fun onClick(view: View) {
            val urlTarget = span.url
            // When Util returns no subdomain, a fixed default string is sent instead, so the
            // callback never receives null as its second argument.
            val subdomain = Util.getSubdomainFromLink(urlTarget) ?: "tribunnews"
            onLinkClicked(
                span.url,
                subdomain)
            Log.d("LINK CLICK", "$urlTarget dan $subdomain")
        }
    }
    // If setSpan throws, removeSpan is skipped, the original URLSpan stays, and the error is only
    // logged.
    try{
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }catch (e:Exception){
        Log.e("ERROR",e.message.toString())
    }
}
