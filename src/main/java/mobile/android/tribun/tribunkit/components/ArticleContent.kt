/*
 * Turns an article's HTML into a column of Compose blocks that can be collapsed to the first
 * visible block. parseHtmlContent flattens the body into a list of jsoup Elements: it splits each
 * top-level child at double line breaks, rewrites inline "Baca:" links into p.baca paragraphs and
 * drops empty paragraphs. ArticleContentBody then picks a composable for each element.
 * ArticleContent owns the isExtended state, passes it down to the body and flips it through
 * ArticleToggle. Private renderers for figure images, video text, lists, suggestion links and a
 * WebView standings table sit alongside, with openLinkInBrowser handing http links to another app.
 */
package mobile.android.tribun.tribunkit.components

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import coil.compose.rememberAsyncImagePainter

import mobile.android.tribun.tribunkit.components.contents.ContentText
import mobile.android.tribun.tribunkit.themes.TribunColor

import org.jsoup.Jsoup
import org.jsoup.nodes.Element

/**
 * Composes the body inside an animated box, with the toggle below it when isCollapsible is true;
 * onLinkTap receives URLs tapped in suggestion links.
 */
@Composable
fun ArticleContent(
    html: String,
    contentType: String?,
    fontSize: TextUnit = 16.sp,
    writtenBy: String = "",
    editorBy: String = "",
    onLinkTap: (_: String) -> Unit,
    isCollapsible: Boolean = true,
    onExtendArticle: (_: Boolean) -> Unit = {}
) {
    // The result is not remembered, so the HTML is parsed again on every recomposition, including
    // each toggle.
    val contents = parseHtmlContent(html)
    // Starts collapsed. The state is not keyed on html, so new HTML keeps the current extended or
    // collapsed value.
    var isExtended by remember{mutableStateOf(false)}

    // When toggling adds or removes blocks, the height change is animated over 500 ms instead of
    // jumping.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .animateContentSize(
                animationSpec = tween(500)
        ),
        contentAlignment = Alignment.TopStart
    ) {

        ArticleContentBody(contents, fontSize, isCollapsible, isExtended, onLinkTap)
    }

    if(isCollapsible) {
        // onExtendArticle is called after the flip, so it receives the new value: true right after
        // the article is opened.
        ArticleToggle(isExtended) {
            isExtended = !isExtended
            onExtendArticle(isExtended)
        }
    }

}

/**
 * A clickable row whose label and arrow depend only on isExtended. The down arrow shows while
 * collapsed and the up arrow while extended; all the work is left to onToggle.
 */
@Composable
fun ArticleToggle(
    isExtended: Boolean,
    onToggle: () -> Unit
) {
    val text = when (isExtended) {
        false -> "Lihat Selengkapnya"
        true -> "Lihat Sedikit"
    }

    val icon = when (isExtended) {
        false -> Icons.Filled.KeyboardArrowDown
        true -> Icons.Filled.KeyboardArrowUp
    }

    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable {
                onToggle()
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = TribunColor.blueTribun,
            fontWeight = FontWeight.SemiBold,
        )

        Icon(
            imageVector = icon,
            contentDescription = "Arrow",
            tint = TribunColor.blueTribun
        )
    }
}

/**
 * Renders the parsed elements in order. With two or more elements, it stops after the first
 * rendered one while collapsed.
 */
@Composable
fun ArticleContentBody(
    tags: List<Element>,
    fontSize: TextUnit,
    isCollapsible: Boolean,
    isExtended: Boolean,
    onLinkTap: (_: String) -> Unit
) {
    Column {

        when {
            // With zero elements nothing is drawn. A lone element is always drawn whole;
            // isExpanded is false only when the content is collapsible and collapsed, so any
            // shortening of it is left to ContentText.
            tags.size <= 1 -> {
                for ((index, item) in tags.withIndex()) {
                    ContentText(
                        modifier = Modifier,
                        paragraph = item.html(),
                        fontSize = fontSize,
                        isExpanded = !(isCollapsible && !isExtended)
                    )
                }
            }

            else -> {
                // Example while collapsed: for [figure, p, p], the figure is skipped without
                // stopping the loop, the first p is rendered and the loop breaks, so only one
                // paragraph shows.
                for ((index, item) in tags.withIndex()) {
                    when {
                        // This check comes first, so an element with class baca is shown as a
                        // suggestion link even when it is a div or another skipped tag.
                        item.hasClass("baca") -> {
                            ContentSuggestLink(
                                element = item,
                                fontSize = fontSize,
                                onLinkClick = onLinkTap,
                            )
                        }
                        // Every figure, div and ul ends in one of these empty branches. The
                        // narrower selectors match first but give the same result.
                        item.`is`("figure.op-interactive") -> {
                            // Not rendered
                        }
                        item.`is`("figure.image") -> {
                            // Not rendered
                        }
                        item.`is`("figure") -> {
                            // Not rendered
                        }
                        item.`is`("div.klasemen_art") -> {
                            // Not rendered
                        }
                        item.`is`("div") -> {
                            // Not rendered
                        }
                        item.`is`("ul") -> {
                            // Not rendered
                        }
                        // Headings pass text(), so inline markup inside an h2 is dropped. They get
                        // 16 dp above and 8 dp below, on top of the 16 dp horizontal padding.
                        item.`is`("h2") -> {
                            val modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 16.dp, bottom = 8.dp)

                            ContentText(
                                modifier = modifier,
                                paragraph = item.text(),
                                fontSize = fontSize
                            )
                        }
                        else -> {
                            // Other elements pass their inner HTML, so inline tags such as links
                            // and bold reach ContentText.
                            ContentText(
                                modifier = Modifier,
                                paragraph = item.html(),
                                fontSize = fontSize
                            )
                        }
                    }

                    // While collapsed, the loop stops after the first element that was rendered.
                    // Skipped figures, divs and lists do not count.
                    if (isCollapsible && !isExtended && (item.hasClass("baca") || !item.`is`("figure, div, ul"))) {
                        break
                    }
                }
            }
        }
    }
}

/**
 * Returns the flattened list of block elements in document order; the outer tag of each body child
 * is kept only when its piece re-parses to it.
 */
private fun parseHtmlContent(html: String): List<Element> {
    val doc = Jsoup.parse(html)
    // The fold threads one mutable list through every top-level body child and returns that same
    // list.
    return doc.select("body").first().children().fold(mutableListOf()) { result, item ->
        val textSplit = item.outerHtml().split("<br><br>")

        //Modify into specified elements
        textSplit.forEach {
            // Example: <strong>Baca: <a title="T" href="/x">Judul</a></strong> becomes <p
            // class="baca"><strong><span class="more">Baca juga: </span><a href="/x"
            // title="T">Judul</a></strong>. The pattern needs title before href and link text
            // without tags; anything else is left unchanged.
            val parserContent = it.replace(Regex("<strong>Baca:\\s*<a\\s+title=\"([^\"]+)\"\\s+href=\"([^\"]+)\">([^<]+)</a>\\s*</strong>")) { matchResult ->
                val title = matchResult.groupValues[1]
                val url = matchResult.groupValues[2]
                val linkTitle = matchResult.groupValues[3]
                "<p class=\"baca\"><strong><span class=\"more\">Baca juga: </span><a href=\"$url\" title=\"$title\">$linkTitle</a></strong>"
            }
            // Re-parsing a piece keeps all its top-level elements but empty paragraphs, such as
            // the one a "<p>" left before a p.baca. A piece with loose text is wrapped whole in a
            // paragraph.
            val pieceBody = Jsoup.parse(parserContent).select("body").first()
            // Blank own text means the piece is only elements. Those elements are kept, except p
            // tags with neither text nor child elements.
            val contents = if (pieceBody.ownText().isBlank()) {
                pieceBody.children().filter { it.tagName() != "p" || it.hasText() || it.children().isNotEmpty() }
            } else {
                // Example: splitting <p>A<br><br>B</p> leaves the piece "B</p>", whose loose text
                // B makes the whole piece one new paragraph.
                listOf(pieceBody.ownerDocument().createElement("p").html(pieceBody.html()))
            }

            when {
                // This checks the raw piece before rewriting, so any piece with an op-interactive
                // figure is dropped entirely. A piece equal to the literal text "$nbsp;" is
                // dropped as well.
                it.contains("<figure class=\"op-interactive\"") || it == "\$nbsp;" -> {
                    //Nothing to append
                }
                contents.isNotEmpty() -> {
                    result.addAll(contents)
                }
            }
        }

        result
    }
}


/**
 * Hands the URL to whatever app handles ACTION_VIEW for it. Uri.parse does not validate, so the
 * URL's scheme decides which app is chosen.
 */
fun openLinkInBrowser(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // startActivity throws ActivityNotFoundException if no app handles the URL; the tap is then
    // ignored.
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    }
}

@Composable
private fun ParagraphFigureVideo(
        paragraph: Element?,
        fontSize: TextUnit,
        onLinkTap: (_: String) -> Unit
){
    val context = LocalContext.current
    val density = LocalDensity.current
    // TextView.textSize takes sp, so pixels are divided by scaledDensity. Example: 16.sp at
    // density 3 and font scale 1 gives 48 px, then 48 / 3 = 16.
    val fontSizeRaw = with(density){fontSize.toPx()} / context.resources.displayMetrics.scaledDensity

    AndroidView(
        factory = {
            TextView(context).apply {
                // The factory runs only when the view is created, so the text is set once; only
                // the size in update follows later recompositions.
                text = Html.fromHtml(paragraph?.text(),Html.FROM_HTML_MODE_COMPACT)
                movementMethod = LinkMovementMethod.getInstance()
                // Adds no extra spacing and multiplies line height by 1.3, matching the 1.3 line
                // height used in ContentSuggestLink.
                setLineSpacing(0f, 1.3f)
                setTextColor(TribunColor.blackSubtitle.toArgb())
            }
        },
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
        update = {
            it.textSize = fontSizeRaw
        }
    )
}

@Composable
private fun ParagraphFigureImage(
    element: Element?,
    fontSize: TextUnit,
    onLinkTap: (_: String) -> Unit
){
    // Draws an optional 220 dp cropped image and an optional caption on a white background.
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        //Image
        val linkImage = element?.select("img")?.attr("src").let {
            if (it != null && (it.startsWith("http://") || it.startsWith("https://"))) {
                it
            } else {
                "http://$it".takeIf { s -> s.isNotEmpty() && Patterns.WEB_URL.matcher(s).matches() }
            }
        }

        // Tapping the image passes its resolved URL to onLinkTap.
        if(linkImage != null) {
            val contentShape = RoundedCornerShape(5.dp)
            Image(
                painter = rememberAsyncImagePainter(linkImage),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp)
                    .background(Color.Transparent, contentShape)
                    .clip(contentShape)
                    .clickable { onLinkTap(linkImage )},
                contentScale = ContentScale.Crop
            )
        }

        //FigureCaption
        val figCaption = element?.select("figcaption")
        // When several figcaption elements exist, their texts are joined with spaces. The caption
        // size is 0.8 of the body size, so 16.sp gives 12.8.sp.
        if(figCaption?.isNotEmpty()!!) {
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = figCaption.text(),
                color = TribunColor.inActive,
                fontSize = fontSize * 0.8f,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
private fun ParagraphList(
    element: Element?,
    fontSize: TextUnit
) {
    // Each direct child becomes one bullet line. text() flattens nested markup, so a nested list
    // turns into a single line.
    element?.children()?.forEach {list->
        val padding = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
        Text(
            text = " • ${list.text()}",
            modifier = padding,
            color = TribunColor.blackSubtitle,
            fontSize = fontSize
        )
    }
}

@Composable
private fun ContentSuggestLink(
    element: Element?,
    fontSize: TextUnit,
    onLinkClick: (_: String) -> Unit
){
    // select returns every anchor. Later, attr takes the href of the first anchor that has one,
    // and text() joins all anchor texts with spaces.
    val links = element?.select("a")
    val suggestText = element?.select("span.more")?.text() ?: ""

    // Without a span.more prefix, a non-empty element is shown as plain text, with no link and no
    // grey box.
    if(suggestText.isEmpty() && !element?.text().isNullOrEmpty()) {
        ContentText(
            paragraph = element?.text().orEmpty(),
            fontSize = fontSize
        )

        return;
    }

    // Builds "prefix link": only the link text sits under the URL annotation, which is pushed just
    // before it.
    val composeTag = buildAnnotatedString {
        withStyle(style = SpanStyle(fontSize = fontSize) ) { append("$suggestText ") }
        links?.let {
            val linkHref = it.attr("href")
            pushStringAnnotation(tag = "URL", annotation = linkHref)
            withStyle(
                style = SpanStyle(
                    color = TribunColor.tribunLinkNews,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic
                )
            ) {
                append(it.text())
            }
        }
        // withStyle pops its own styles, so this pop closes the URL annotation pushed above.
        pop()
    }


    Box(modifier = Modifier
        .background(TribunColor.backgroundGrey)
        .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart) {
        // A tap is looked up by character offset. Taps on the prefix find no annotation and do
        // nothing; taps on the link text pass its href to onLinkClick.
        ClickableText(
            text =  composeTag,
            style = TextStyle(
                lineHeight = fontSize * 1.3F
            ),
            onClick = { offset ->
                val urls = composeTag.getStringAnnotations("URL", offset, offset)
                urls.firstOrNull()?.let {
                    onLinkClick(it.item)
                }

            },
        )
    }
}

@Composable
private fun ParagraphDataStandings(
    element: Element?,
) {
    // A full HTML page: a stylesheet for the standing-* classes in the head and the element's
    // inner HTML as the body.
    val topBracket = """
        <html>
        <head><style>.standing-col,.standing-full,.standing-row{margin:0!important;padding:0!important;white-space:break-spaces!important;overflow-wrap:normal!important }.standing-table{max-width:500px;position:relative;font-size:10px;background:#f7f7f7;line-height:1;margin:0 auto;padding:0!important;white-space:nowrap!important;display:block;overflow:hidden;border-radius:10px }.standing-head .standing-row{position:relative;display:-ms-flexbox;display:flex;-ms-flex-pack:justify;justify-content:center;-ms-flex-align:center;padding:5px 0!important;align-items:center }.standing-body .standing-row{position:relative;display:-ms-flexbox;display:flex;-ms-flex-pack:justify;justify-content:center;-ms-flex-align:center;padding:5px 0!important;border-bottom:1px solid #e1e1e1;align-items:center }.standing-body{position:relative;padding:0 15px!important;white-space:unset!important }.standing-head{background:#016fba;color:#fff;position:relative;padding:10px!important }.standing-head .standing-col{font-weight:700;color:#fff;font-size:10px }.standing-head .standing-row:hover{background:0 0 }.standing-logo{-ms-flex-positive:0;flex-grow:0;-ms-flex-preferred-size:20px;flex-basis:20px;width:20px;height:20px;margin-right:5px }.standing-flag img,.standing-logo img{width:100%;height:100%;object-fit:contain }.standing-flag{-ms-flex-positive:0;flex-grow:0;-ms-flex-preferred-size:20px;flex-basis:20px;width:20px;height:15px;margin-right:6px }.standing-rank{background-image:url("data:image/svg+xml,%3Csvg xmlns='http://www.w3.org/2000/svg' width='10' height='4' viewBox='0 0 10 4'%3E%3Cline id='Line_3' data-name='Line 3' x2='10' transform='translate(0 2)' fill='none' stroke='%234a4a4a' stroke-width='4'/%3E%3C/svg%3E%0A");background-repeat:no-repeat;background-position:50%;width:20px;height:10px }.standing-rank.up{background-image:url("data:image/svg+xml,%3Csvg xmlns='http://www.w3.org/2000/svg' width='15.657' height='9.828' viewBox='0 0 15.657 9.828'%3E%3Cpath id='Path_2' data-name='Path 2' d='M354,1007.645l5-5,5,5' transform='translate(-351.172 -1000.645)' fill='none' stroke='%230db24b' stroke-linecap='round' stroke-linejoin='round' stroke-width='4'/%3E%3C/svg%3E%0A") }.standing-rank.down,.standing-rank.up{background-repeat:no-repeat;background-position:50%;width:10px;height:20px }.standing-rank.down{background-image:url("data:image/svg+xml,%3Csvg xmlns='http://www.w3.org/2000/svg' width='15.657' height='9.828' viewBox='0 0 15.657 9.828'%3E%3Cpath id='Path_3' data-name='Path 3' d='M354,1007.645l5-5,5,5' transform='translate(366.828 1010.473) rotate(180)' fill='none' stroke='%23ef5151' stroke-linecap='round' stroke-linejoin='round' stroke-width='4'/%3E%3C/svg%3E%0A") }.standing-result{width:100%;display:-ms-flexbox;display:flex;-ms-flex-pack:justify;justify-content:space-between }.standing-result-b{width:12px;height:12px;border-radius:100%;background:#fff;box-shadow:inset 0 33px 78px -21px rgba(0,0,0,.15) }.standing-result-b.-win{background:#0db24b }.standing-result-b.-loss{background:#ef5151 }.standing-result-b.-draw{background:#a5a5a5 }.standing-col{color:#606060;flex-grow:1;flex-basis:0 }.standing-col.--points{font-weight:700 }.standing-wide{-ms-flex-positive:5;flex-grow:5;-ms-flex-preferred-size:0;flex-basis:0;display: flex;gap: 5px;align-items: baseline;}.standing-wide img{position:relative;top:5px;width:20px;}.standing-half,.standing-wide{-ms-flex-pack:start;justify-content:flex-start;white-space:nowrap!important;overflow:hidden;text-overflow: ellipsis;}.standing-half{color:#242424;-ms-flex-positive:3;flex-grow:3;-ms-flex-preferred-size:0;flex-basis:0 }.standing-title{-ms-flex-positive:1;flex-grow:1;-ms-flex-preferred-size:0;flex-basis:0;position:relative;white-space:nowrap;text-overflow:ellipsis;overflow:hidden;color:#242424 }.standing-pos:after{content:"";position:absolute;left:-10px;top:0;bottom:0;height:40px;border-left:5px solid transparent;margin:auto }.standing-full{padding: 10px!important;text-align:center;background:#016fba;font-size: 10px;}.standing-full a{color:#fff;font-weight:700;text-decoration: none!important;}.standing-full a:hover{text-decoration: none!important;}.standing-head span{color: #fff;text-align: center;font-weight: bold;display: block;}.standing-img, .standing-title{padding-bottom: 0px!important}.standing-highlight{background-color: #ffe208;}</style></head>
        <body>${element?.html()}</body>
        </html>
    """

    AndroidView(
        factory = { ctx ->
            WebView(ctx).apply {
                webViewClient = object : WebViewClient() {
                    // Links starting with "http", which includes https, open in another app, and
                    // returning true keeps the WebView on the table. Other URLs, including a
                    // missing request that becomes the string "null", return false and are left to
                    // the WebView.
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        val url = request?.url.toString()
                        return if (url.startsWith("http") || url.startsWith("https")) {
                            openLinkInBrowser(ctx, url)
                            true
                        } else {
                            false
                        }
                    }
                }
                // Loaded once in the factory with no base URL, so the table does not follow later
                // changes to element.
                loadDataWithBaseURL(null, topBracket, "text/html", "UTF-8", null)
            }
        }
    )
}
