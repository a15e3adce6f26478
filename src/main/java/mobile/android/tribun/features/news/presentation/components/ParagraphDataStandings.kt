/*
 * Renders a jsoup element's inner HTML as a standings table inside a WebView, styled by a fixed
 * stylesheet keyed on standing-* class names. A WebViewClient catches each navigation request:
 * URLs beginning with http are passed to openLinkInBrowser and not loaded in the view, while all
 * others fall through to the WebView's default handling. The stylesheet and the element's markup
 * are joined into one HTML string that is loaded once, when the view is created.
 */
package mobile.android.tribun.features.news.presentation.components

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import org.jsoup.nodes.Element

@Composable
fun ParagraphDataStandings(
    element: Element?,
) {
    // Rules cover the header, body rows, logos, flags, rank markers (drawn from inline SVG
    // backgrounds), win/loss/draw result dots and a highlight row; trimIndent removes the common
    // leading whitespace from the raw string.
    val inlineStyle = """
        .standing-col,.standing-full,.standing-row{margin:0!important;padding:0!important;white-space:break-spaces!important;overflow-wrap:normal!important }.standing-table{max-width:500px;position:relative;font-size:10px;background:#f7f7f7;line-height:1;margin:0 auto;padding:0!important;white-space:nowrap!important;display:block;overflow:hidden;border-radius:10px }.standing-head .standing-row{position:relative;display:-ms-flexbox;display:flex;-ms-flex-pack:justify;justify-content:center;-ms-flex-align:center;padding:5px 0!important;align-items:center }.standing-body .standing-row{position:relative;display:-ms-flexbox;display:flex;-ms-flex-pack:justify;justify-content:center;-ms-flex-align:center;padding:5px 0!important;border-bottom:1px solid #e1e1e1;align-items:center }.standing-body{position:relative;padding:0 15px!important;white-space:unset!important }.standing-head{background:#016fba;color:#fff;position:relative;padding:10px!important }.standing-head .standing-col{font-weight:700;color:#fff;font-size:10px }.standing-head .standing-row:hover{background:0 0 }.standing-logo{-ms-flex-positive:0;flex-grow:0;-ms-flex-preferred-size:20px;flex-basis:20px;width:20px;height:20px;margin-right:5px }.standing-flag img,.standing-logo img{width:100%;height:100%;object-fit:contain }.standing-flag{-ms-flex-positive:0;flex-grow:0;-ms-flex-preferred-size:20px;flex-basis:20px;width:20px;height:15px;margin-right:6px }.standing-rank{background-image:url("data:image/svg+xml,%3Csvg xmlns='http://www.w3.org/2000/svg' width='10' height='4' viewBox='0 0 10 4'%3E%3Cline id='Line_3' data-name='Line 3' x2='10' transform='translate(0 2)' fill='none' stroke='%234a4a4a' stroke-width='4'/%3E%3C/svg%3E%0A");background-repeat:no-repeat;background-position:50%;width:20px;height:10px }.standing-rank.up{background-image:url("data:image/svg+xml,%3Csvg xmlns='http://www.w3.org/2000/svg' width='15.657' height='9.828' viewBox='0 0 15.657 9.828'%3E%3Cpath id='Path_2' data-name='Path 2' d='M354,1007.645l5-5,5,5' transform='translate(-351.172 -1000.645)' fill='none' stroke='%230db24b' stroke-linecap='round' stroke-linejoin='round' stroke-width='4'/%3E%3C/svg%3E%0A") }.standing-rank.down,.standing-rank.up{background-repeat:no-repeat;background-position:50%;width:10px;height:20px }.standing-rank.down{background-image:url("data:image/svg+xml,%3Csvg xmlns='http://www.w3.org/2000/svg' width='15.657' height='9.828' viewBox='0 0 15.657 9.828'%3E%3Cpath id='Path_3' data-name='Path 3' d='M354,1007.645l5-5,5,5' transform='translate(366.828 1010.473) rotate(180)' fill='none' stroke='%23ef5151' stroke-linecap='round' stroke-linejoin='round' stroke-width='4'/%3E%3C/svg%3E%0A") }.standing-result{width:100%;display:-ms-flexbox;display:flex;-ms-flex-pack:justify;justify-content:space-between }.standing-result-b{width:12px;height:12px;border-radius:100%;background:#fff;box-shadow:inset 0 33px 78px -21px rgba(0,0,0,.15) }.standing-result-b.-win{background:#0db24b }.standing-result-b.-loss{background:#ef5151 }.standing-result-b.-draw{background:#a5a5a5 }.standing-col{color:#606060;flex-grow:1;flex-basis:0 }.standing-col.--points{font-weight:700 }.standing-wide{-ms-flex-positive:5;flex-grow:5;-ms-flex-preferred-size:0;flex-basis:0;display: flex;gap: 5px;align-items: baseline;}.standing-wide img{position:relative;top:5px;width:20px;}.standing-half,.standing-wide{-ms-flex-pack:start;justify-content:flex-start;white-space:nowrap!important;overflow:hidden;text-overflow: ellipsis;}.standing-half{color:#242424;-ms-flex-positive:3;flex-grow:3;-ms-flex-preferred-size:0;flex-basis:0 }.standing-title{-ms-flex-positive:1;flex-grow:1;-ms-flex-preferred-size:0;flex-basis:0;position:relative;white-space:nowrap;text-overflow:ellipsis;overflow:hidden;color:#242424 }.standing-pos:after{content:"";position:absolute;left:-10px;top:0;bottom:0;height:40px;border-left:5px solid transparent;margin:auto }.standing-full{padding: 10px!important;text-align:center;background:#016fba;font-size: 10px;}.standing-full a{color:#fff;font-weight:700;text-decoration: none!important;}.standing-full a:hover{text-decoration: none!important;}.standing-head span{color: #fff;text-align: center;font-weight: bold;display: block;}.standing-img, .standing-title{padding-bottom: 0px!important}.standing-highlight{background-color: #ffe208;}
    """
        .trimIndent()
    // A null element leaves the body empty, because html() is skipped and "" is used instead.
    val htmlFragment = """
        <html>
        <head><style>${inlineStyle}</style></head>
        <body>${element?.html() ?: ""}</body>
        </html>
    """
    // The page is built only in the factory, so a new element passed on recomposition is not shown
    // in a view that already exists.
    AndroidView(factory = { context ->
        WebView(context).apply {
            // Web links are opened in the external browser instead of inside the WebView
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?
                ): Boolean {
                    // When request is null, the safe call yields null and Kotlin's toString on
                    // null gives the text "null", which fails both prefix tests and reaches return
                    // false.
                    val url = request?.url.toString()

                    // Any URL starting with http, https ones included, takes this branch; other
                    // schemes such as mailto or data do not.
                    if (url.startsWith("http") || url.startsWith("https")) {
                        // The context here is the one passed to the factory lambda, which shadows
                        // any outer name.
                        openLinkInBrowser(context, url)
                        // Returning true tells the WebView the navigation is handled, so it does
                        // not load the URL itself.
                        return true
                    }

                    // False lets the WebView carry out the navigation in place, as it would with
                    // no client set.
                    return false
                }
            }

            // With a null base URL the document's base is about:blank, so relative hrefs in the
            // fragment do not resolve to http addresses and do not reach the external-browser
            // branch.
            loadDataWithBaseURL(null, htmlFragment, "text/html", "UTF-8", null)
        }
    },)
}
