/*
 * A grab bag of stateless helpers for the news app, gathered in one object so callers use them
 * without creating state. They cover fixture data (a sample article and interest list), link and
 * ID helpers (subdomain extraction, hashing, Base64, device ID, Google sign-in client), and time
 * formatting from epoch millis or ISO-8601 strings into clock text or Indonesian relative phrases.
 * They also turn article HTML into text: parseHtmlAndSplit feeds each paragraph through cleanText
 * into fixed-size groups, while parseHtmlToComposable renders paragraphs, related-read boxes,
 * headings and list items directly as Compose UI. Every time parser shares one rule, picking an
 * XXX or ZZZ offset pattern by API level, and every failure is turned into an empty string.
 */
package mobile.android.tribun.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.Html
import android.util.Log

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.util.Base64Utils

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.security.MessageDigest
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.Article
import mobile.android.tribun.model.Interest
import mobile.android.tribun.ui.theme.BackgroundGrey as backgroundGrey
import mobile.android.tribun.ui.theme.BlackSubtitle as blackSubtitle
import mobile.android.tribun.ui.theme.TribunLinkNews as tribunLinkNews

import org.jsoup.Jsoup
import org.ocpsoft.prettytime.PrettyTime

/**
 * A singleton object: all members are effectively static and none keeps state between calls, so
 * they can be called from any screen in any order.
 */
object Util {

    /**
     * Wraps one group of cleaned paragraph strings built by parseHtmlAndSplit; a group holds
     * between one and groupSize entries, never zero.
     */
    data class ParagraphPair(
        val paragraphs: List<String>
    )

    /**
     * Fixed list of eight Interest entries, each a drawable, an image URL, a display label and a
     * lowercase key; the last two reuse the travel drawable with numbered labels.
     */
    val lsDummyInterest = listOf<Interest>(

        Interest(R.drawable.interest_news,"https://developer.android.com/static/images/jetpack/compose/graphics-CSFH-Land.png","News","news"),
        Interest(R.drawable.interest_bisnis,"https://developer.android.com/static/images/jetpack/compose/graphics-CSFH-Land.png","Bisnis","bisnis"),
        Interest(R.drawable.interest_entertainment,"https://developer.android.com/static/images/jetpack/compose/graphics-CSFH-Land.png","Entertainment","entertainment"),
        Interest(R.drawable.interest_oto,"https://developer.android.com/static/images/jetpack/compose/graphics-CSFH-Land.png","Otomotif","otomotif"),
        Interest(R.drawable.interest_tech,"https://developer.android.com/static/images/jetpack/compose/graphics-CSFH-Land.png","Tech","techn"),
        Interest(R.drawable.interest_travel,"https://developer.android.com/static/images/jetpack/compose/graphics-CSFH-Land.png","Travel","travel"),

        Interest(R.drawable.interest_travel,"https://developer.android.com/static/images/jetpack/compose/graphics-CSFH-Land.png","Bisnis1","bisnis1"),
        Interest(R.drawable.interest_travel,"https://developer.android.com/static/images/jetpack/compose/graphics-CSFH-Land.png","Bisnis2","bisnis2"),
        )

    /**
     * Builds one hard-coded Article, useful as preview data; its body is HTML with literal
     * backslash escapes such as \/ and \n, the kind of text cleanText strips when paragraphs are
     * split.
     */
    fun sampleArticle():Article{
        return Article(
            "Rina Pratiwi",
            1701672147000,
            "7399749",
            "UMP UMK Kalimantan Tengah 2024, Tertinggi UMK Barito Utara Rp 3.662.312",
            "",
            "Ilustrasi uang --- Simak UMP UMK Kalimantan Tengah 2024 di artikel ini.",
            "",
            "<p><strong>TRIBUNNEWS.COM -&nbsp;<\\/strong>Berikut ini daftar Upah Minimum Provinsi (UMP) dan Upah Minimum Kabupaten\\/Kota (UMK) di Provinsi Kalimantan Tengah 2024.<\\/p>\\n<p>UMK Kalimantan Tengah 2024 ditetapkan melalui <em>Keputusan Gubernur Kalimantan Tengah Nomor 188.44\\/552\\/2023.<\\/em><\\/p>\\n<p>Ada 14 kabupaten\\/kota di Provinsi Kalimantan Tengah yang meresmikan UMK 2024.<\\/p>\\n<p>UMK tertinggi di Kalimantan Tengah adalah Barito Utara sebesar Rp 3.662.312<em>, <\\/em>dikutip dari<em> kalteng.go.id<\\/em><strong>.<\\/strong><\\/p>\\n<p>Selengkapnya, simak daftar di bawah ini yang dilengkapi dengan perbandingan UMK pada tahun 2021-2024, dikutip dari data<em> Badan Pusat Statistik.<\\/em><\\/p>\\n<p class=\\\"baca\\\"><strong><span class=\\\"more\\\">Baca juga: <\\/span> <a title=\\\"UMK Karanganyar 2024 Rp 2.288.366, Jadi yang Tertinggi di Solo Raya\\\" href=\\\"https:\\/\\/www.tribunnews.com\\/nasional\\/2023\\/12\\/04\\/umk-karanganyar-2024-rp-2288366-jadi-yang-tertinggi-di-solo-raya\\\">UMK Karanganyar 2024 Rp 2.288.366, Jadi yang Tertinggi di Solo Raya<\\/a><\\/strong><\\/p>\\n<p><strong>UMP Kalimantan Tengah 2021-2024:<\\/strong><\\/p>\\n<p>- 2021: Rp 2.903.144,7<\\/p>\\n<p>- 2022: Rp 2.922.516<\\/p>\\n<p>- 2023: Rp 3.181.013<\\/p>\\n<p><strong>- 2024: Rp3.261.616<\\/strong><\\/p>\\n<p><strong>UMK Kalimantan Tengah 2021-2024:<\\/strong><\\/p>\\n<p><strong>1. Palangka Raya<\\/strong><\\/p>\\n<p>- 2021: Rp 2.931.674<\\/p>\\n<p>- 2022: Rp 2.972.541<\\/p>\\n<p>- 2023: Rp 3.226.753<\\/p>\\n<p><strong>- 2024: Rp 3.310.004<\\/strong><\\/p>\\n<p><strong>2. Kotawaringin Barat<\\/strong><\\/p>\\n<p>- 2021: Rp 3.047.533<\\/p>\\n<p>- 2022: Rp 3.077.218<\\/p>\\n<p>- 2023: Rp 3.265.859<\\/p>\\n<p><strong>- 2024: Rp 3.474.797<\\/strong><\\/p>\\n<p><strong>3. Kotawaringin Timur<\\/strong><\\/p>\\n<p>- 2021: Rp 2.991.946<\\/p>\\n<p>- 2022: Rp 3.014.732<\\/p>\\n<p>- 2023: Rp 3.265.859<\\/p>\\n<p><strong>- 2024: Rp 3.341.890<\\/strong><\\/p>\\n<p class=\\\"baca\\\"><strong><span class=\\\"more\\\">Baca juga: <\\/span> <a title=\\\"UMK Semarang 2024, Menjadi yang Tertinggi di Jawa Tengah\\\" href=\\\"https:\\/\\/www.tribunnews.com\\/nasional\\/2023\\/12\\/03\\/umk-semarang-2024-menjadi-yang-tertinggi-di-jawa-tengah\\\">UMK Semarang 2024, Menjadi yang Tertinggi di Jawa Tengah<\\/a><\\/strong><\\/p>\\n<p><strong>4. Kapuas<\\/strong><\\/p>\\n<p>- 2021: Rp 2.909.962<\\/p>\\n<p>- 2022: Rp. 2.922.516<\\/p>\\n<p>- 2023: Rp3.194.237<\\/p>\\n<p><strong>- 2024: Rp 3.261.700<\\/strong><\\/p>\\n<p><strong>5. Barito Selatan<\\/strong><\\/p>\\n<p>- 2021: Rp 3.244.837<\\/p>\\n<p>- 2022: Rp3.245.604<\\/p>\\n<p>- 2023: Rp3.528.912<\\/p>\\n<p><strong>- 2024: Rp 3.595.397<\\/strong><\\/p>\\n<p><strong>6. Barito Utara<\\/strong><\\/p>\\n<p>- 2021: Rp 3.307.767<\\/p>\\n<p>- 2022: Rp3.307.767<\\/p>\\n<p>- 2023: Rp3.595.013,49<\\/p>\\n<p><strong>- 2024: Rp 3.662.312,14<\\/strong><\\/p>\\n<p><strong>7. Sukamara<\\/strong><\\/p>\\n<p>- 2021: Rp 3.088.502<\\/p>\\n<p>- 2022: Rp 3.110.304<\\/p>\\n<p>- 2023:&nbsp;Rp 3.389.398<\\/p>\\n<p><strong>- 2024: Rp 3.489.521<\\/strong><\\/p>\\n<p><strong>8. Lamandau<\\/strong><\\/p>\\n<p>- 2021: Rp 3.130.152<\\/p>\\n<p>- 2022: Rp 3.161.076<\\/p>\\n<p>- 2023: Rp 3.443.107<\\/p>\\n<p><strong>- 2024: Rp 3.550.532<\\/strong><\\/p>\\n<p><strong>9. Seruyan<\\/strong><\\/p>\\n<p>- 2021: Rp 3.139.750<\\/p>\\n<p>- 2022: Rp 3.317.667<\\/p>\\n<p>- 2023: Rp 3.594.095<\\/p>\\n<p><strong>- 2024: Rp 3.634.451<\\/strong><\\/p>\\n<p class=\\\"baca\\\"><strong><span class=\\\"more\\\">Baca juga: <\\/span> <a title=\\\"UMK Riau 2024, Tertinggi Kota Dumai Rp3,8 Juta, Cek Perbandingan UMK 2021-2024\\\" href=\\\"https:\\/\\/www.tribunnews.com\\/regional\\/2023\\/12\\/03\\/umk-riau-2024-tertinggi-kota-dumai-rp38-juta-cek-perbandingan-umk-2021-2024\\\">UMK Riau 2024, Tertinggi Kota Dumai Rp3,8 Juta, Cek Perbandingan UMK 2021-2024<\\/a><\\/strong><\\/p>\\n<p><strong>10. Katingan<\\/strong><\\/p>\\n<p>- 2021: Rp 2.962.344<\\/p>\\n<p>- 2022: Rp 2.980.076<\\/p>\\n<p>- 2023: Rp 3.230.700<\\/p>\\n<p><strong>- 2024: Rp 3.343.905<\\/strong><\\/p>\\n<p><strong>11. Pulang Pisau<\\/strong><\\/p>\\n<p>- 2021: Rp 2.947.368<\\/p>\\n<p>- 2022: Rp 2.954.756<\\/p>\\n<p>- 2023: Rp 3.223.402,42<\\/p>\\n<p><strong>- 2024: Rp 3.268.756<\\/strong><\\/p>\\n<p><strong>12. Gunung Mas<\\/strong><\\/p>\\n<p>- 2021: Rp 2.936.812<\\/p>\\n<p>- 2022: Rp 2.957.129<\\/p>\\n<p>- 2023: Rp 3.227.351,76<\\/p>\\n<p><strong>- 2024: Rp 3.328.175<\\/strong><\\/p>\\n<p><strong>13. Barito Timur<\\/strong><\\/p>\\n<p>- 2021: Rp 2.973.171<\\/p>\\n<p>- 2022: Rp 2.982.816<\\/p>\\n<p>- 2023: Rp 3.236.138,38<\\/p>\\n<p><strong>- 2024: Rp 3.285.165<\\/strong><\\/p>\\n<p><strong>14. Murung Raya<\\/strong><\\/p>\\n<p>- 2021: Rp 3.205.291<\\/p>\\n<p>- 2022: Rp3.205.291<\\/p>\\n<p>- 2023: Rp3.488.798<\\/p>\\n<p><strong>- 2024: Rp 3.562.377<\\/strong><\\/p>\\n<p><em><strong>(Tribunnews.com\\/Rina Pratiwi)<\\/strong><\\/em><\\/p>\\n<p><strong>Artikel lain terkait <a title=\\\"UMK 2024\\\" href=\\\"https:\\/\\/www.tribunnews.com\\/tag\\/umk-2024\\\" target=\\\"_blank\\\" rel=\\\"noopener\\\">UMK 2024<\\/a><\\/strong><\\/p>",
            "",
            "",
            "\"Berikut ini daftar UMP dan UMK Kalimatan Tengah tahun 2024. Simak perbandingan UMP UMK Kalimatan Tengah tahun 2021-2024.",
            "https:\\/\\/asset-2.tstatic.net\\/tribunnews\\/foto\\/bank\\/images\\/ilustrasi-uang-uhi.jpg",
            "",
            "TribunSolo.com",
            ""
        )
    }


    fun getSubdomainFromLink(link: String): String? {
        // The character class allows dots, so a multi-level prefix comes back whole: a host "a.b."
        // plus the suffix yields "a.b", and "jateng." plus the suffix yields "jateng".
        val regex = """^https?://([a-zA-Z0-9.-]+)\.tribunnews\.com""".toRegex()
        val res = regex.find(link)?.groupValues?.get(1)
        // The "www" prefix is mapped to the fixed literal below instead of being returned as is.
        if(res == "www"){
            return "tribunnews"
        }
        return res
    }

    /**
     * Hashes the string's UTF-8 bytes with MD5 and returns lowercase hex.
     */
    fun md5(input: String): String {
        val md = java.security.MessageDigest.getInstance("MD5")
        // Signum 1 makes BigInteger read the digest as positive, and toString(16) drops leading
        // zeros, so a digest whose first byte is 0x0f gives 31 hex digits here.
        val hexa = java.math.BigInteger(1, md.digest(input.toByteArray())).toString(16)
        // Padding on the left restores those zeros, so the result is always 32 characters long.
        return hexa.padStart(32, '0') // Ensure it's always 32 characters
    }

    /**
     * Builds a Google sign-in client that asks for an ID token for the client ID in the
     * web_client_id string resource, plus the account email.
     */
    fun getGoogleSignInClient(context: Context): GoogleSignInClient {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.web_client_id))
            .requestEmail()
            .build()

        Log.d("AUTHCONTACT CLIENT", "GOOGLE CLIENT ${gso}")

        return GoogleSignIn.getClient(context, gso)
    }

    /**
     * Builds an avatar image URL from nameMod; gender "p" selects one background colour, and any
     * other value, null included, selects the other.
     */
    fun getAvatarName(gender: String?, nameMod:String): String {
        if(gender=="p"){
            // nameMod goes into the query string exactly as given, so callers must encode it first
            // if it can hold spaces or reserved characters.
            return "https://ui-avatars.com/api/?name=${nameMod}&background=dc66fa"
        }
        return "https://ui-avatars.com/api/?name=${nameMod}&background=9fe3e0"
    }

    /**
     * Wraps a plain clickable in composed, so the click modifier is created per call site inside
     * composition rather than once at declaration.
     */
    fun Modifier.noRipperClickable(onClick: ()->Unit): Modifier {

        return this.composed {
            clickable(onClick = { onClick() })
        }

    }

    /**
     * Base64-encodes the UTF-8 bytes of the string; java.util.Base64 exists only from API 26, so
     * older devices use the Play services Base64Utils.
     */
    fun encodeString(originalStr: String): String {
        return if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O){
            Base64.getEncoder().encodeToString(originalStr.toByteArray(Charsets.UTF_8))
        }else{
            Base64Utils.encode(originalStr.toByteArray(Charsets.UTF_8))
        }
    }

    /**
     * Reverses encodeString using the same API-level split; invalid Base64 input throws instead of
     * returning a value.
     */
    fun decodeString(encodedStr: String): String {
        return if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O){
            String(Base64.getDecoder().decode(encodedStr), Charsets.UTF_8)
        }else{
            val value = Base64Utils.decode(encodedStr)
            String(value, Charsets.UTF_8)
        }
    }

    /**
     * Formats epoch millis as "HH:mm dd-MM-yyyy" in the device time zone; for example, 0 in a UTC
     * zone gives "00:00 01-01-1970".
     */
    fun epochToString(epochMillis: Long): String {
        val dateInMillis = Date(epochMillis)
        val sdf = SimpleDateFormat("HH:mm dd-MM-yyyy", Locale.getDefault())
        return sdf.format(dateInMillis)
    }


    /**
     * Uses PrettyTime with the device locale, so the relative phrase follows the device language
     * instead of the fixed Indonesian strings used by formatRelativeTime.
     */
    fun epochToPretty(epochMillis: Long): String {
        val date = Date(epochMillis)
        val prettyTime = PrettyTime(Locale.getDefault())
        return prettyTime.format(date)
    }

    /**
     * Splits the HTML's p elements into consecutive windows of groupSize, cleans each one, and
     * returns only the windows that keep some text; groupSize must be positive, because a zero
     * step throws.
     */
    fun parseHtmlAndSplit(htmlString: String, groupSize: Int): List<ParagraphPair> {
        val doc = Jsoup.parse(htmlString)
        val paragraphs = doc.select("p")
        val result = mutableListOf<ParagraphPair>()

        // Example: five paragraphs with groupSize 2 give windows at indices 0-1, 2-3 and 4, so the
        // last group can be short.
        for (i in 0 until paragraphs.size step groupSize) {
            var group = mutableListOf<String>()
            for (j in 0 until groupSize) {
                // Guards the final window, which may run past the end of the paragraph list.
                if (i + j < paragraphs.size) {
                    val paragraphText = paragraphs[i + j].text().trim() // Get clean text from paragraph

                    val cleanedString = cleanText(paragraphText)

                    // Blank paragraphs are dropped but still take up a slot in their window, so a
                    // group may hold fewer entries than groupSize even in the middle.
                    if (cleanedString.isNotEmpty()) {
                        group.add(cleanedString)
                    }

                }
            }

            if (group.isNotEmpty()) // Only add non-empty groups
                result.add(
                    ParagraphPair(group)
                )
        }

        return result


    }

    /**
     * Normalises paragraph text by removing literal escape sequences, quotes and stray entities,
     * then collapses whitespace.
     */
    private fun cleanText(input: String): String {
        return input
            .replace("\\n", " ")      // Replace escaped newlines
            .replace("\\r", " ")      // Replace carriage returns
            .replace("\\\\", "")      // Replace escaped escape characters
            .replace("\\", "")        // Replace any remaining backslashes
            .replace("\"", "")        // Remove quotes
            .replace("&quot;", "")    // Remove HTML entities
            .replace("&#39;", "'")    // Replace HTML-encoded apostrophes
            .replace("&amp;", "&")    // Convert HTML entities back to characters
            .replace(Regex("\\p{C}"), "") // Remove control characters
            .replace(Regex("\\p{Z}+"), " ") // Replace all Unicode spaces with single space
            .replace(Regex("^\\s+|\\s+$"), "") // Trim leading/trailing whitespace
            .replace(Regex("\\\\|\\u200B"), "") // Remove Zero Width Space and leftover backslashes
            .trim()
    }

    /**
     * Returns a composable lambda rather than drawing right away; the HTML is parsed inside the
     * lambda, so it is parsed again on every recomposition.
     */
    fun parseHtmlToComposable(htmlString: String, fontSize: TextUnit = 16.sp, appState: DorvanoAppState): @Composable () -> Unit = {
        val doc = Jsoup.parse(htmlString)

        val title = doc.select("strong").firstOrNull()?.text() ?: ""

        val body = doc.select("p")
        val h4Elements = doc.select("h4") // Select all h4 elements
        val listItems = doc.select("li") // Select all li elements
        val iframes = doc.select("iframe") // Select iframe elements


        Column(modifier = Modifier.padding(vertical = 10.dp)) {
            // Render title if available
            if (title.isNotEmpty()) {
                // The title is the text of the first strong element anywhere in the document;
                // because that element usually sits inside a p, its text also appears again in the
                // paragraph loop.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .padding(horizontal = 15.dp),
                    color = blackSubtitle,
                    fontSize = fontSize,
                    fontWeight = FontWeight.W700,
                    style = MaterialTheme.typography.headlineSmall
                )
            }

            // Render body paragraphs
            body.forEach {
                // Paragraphs with class "baca" become a grey box holding a label plus a tappable
                // link, and all other paragraphs render as plain text.
                if(it.hasClass("baca")){

                    Box(modifier = Modifier.padding(vertical = 10.dp)) {
                        Box( modifier = Modifier
                            .fillMaxWidth()
                            .background(backgroundGrey)

                            .padding(top = 10.dp, bottom = 5.dp) ) {
                            // Elements.text() joins every match, so a paragraph with several
                            // span.more or anchor elements yields their texts combined.
                            val textWithSpan = it.select("span.more")?.text() ?: ""
                            val linkText = it.select("a")?.text() ?: ""
                            // On a multi-element selection, attr returns the href of the first
                            // anchor that has one.
                            val linkUrl = it.select("a")?.attr("href") ?: ""

                            // The label is always appended with a trailing space, even when it is
                            // empty.
                            val annotatedString = buildAnnotatedString {
                                withStyle(SpanStyle(fontSize = fontSize)) {
                                    append(textWithSpan + " ")
                                }

                                // The URL annotation is pushed only around the link text, so taps
                                // on the label find no annotation and do nothing.
                                if (linkText.isNotEmpty()) {
                                    // Append clickable link
                                    pushStringAnnotation("URL", linkUrl)
                                    withStyle(SpanStyle(color = tribunLinkNews, fontSize = fontSize, fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)) {
                                        append(linkText)
                                    }
                                    // pop closes the annotation so that nothing appended later
                                    // inherits the URL.
                                    pop()
                                }
                            }

                            // Render the annotated string in a single Text composable
                            ClickableText(
                                text = annotatedString,
                                modifier = Modifier
                                    .padding(bottom = 8.dp)
                                    .padding(horizontal = 15.dp),
                                onClick = { offset ->
                                    annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset)
                                        .firstOrNull()?.let {
                                            // Navigates to the in-app detail route and passes the
                                            // href percent-encoded, so its slashes and query
                                            // characters survive as a single route argument.
                                            appState.navigateWithStack("DETAIL_NEWS?url=${Uri.encode(linkUrl)}")
                                        }
                                }
                            )
                        }
                    }

                }else{
                    // Ordinary paragraphs are rendered as their plain text, which drops inline
                    // bold and italic.
                    val paragraphText = it.text()

                    Text(
                        text = paragraphText,
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .padding(horizontal = 15.dp),
                        color = blackSubtitle,
                        fontSize = fontSize
                    )
                }
            }

            // Render h4 elements
            h4Elements.forEach {
                // Headings render only after every paragraph, so their place in the source order
                // is lost.
                Text(
                    text = it.text(),
                    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                    color = blackSubtitle,
                    fontSize = fontSize
                )
            }

            // Render list items
            listItems.forEach {
                // List items likewise come last, each prefixed with a bullet character.
                Text(
                    text = "\u2022 ${it.text()}", // Add bullet for list items
                    modifier = Modifier.padding(start = 16.dp, bottom = 4.dp),
                    color = blackSubtitle,
                    fontSize = fontSize
                )
            }
        }
    }

    /**
     * Turns an ISO-8601 timestamp with an offset into an Indonesian "N unit lalu" phrase; null,
     * empty or unparseable input returns "".
     */
    fun formatRelativeTime(isoString: String?): String {
        if(isoString.isNullOrEmpty()){
            return ""
        }

        // The XXX offset letter only exists in SimpleDateFormat from API 24, so older devices use
        // ZZZ, which accepts offsets written as +0700.
        try {
            // Parse ISO string to Date object
            val jamInString = if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.N) {
                "yyyy-MM-dd'T'HH:mm:ssXXX"
            }else{
                    "yyyy-MM-dd'T'HH:mm:ssZZZ"
            }
            val dateFormat = SimpleDateFormat(jamInString, Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("Asia/Jakarta")
            }
            // parse ignores any text after the match, so trailing fractional seconds or extra
            // characters do not cause a failure.
            val date = dateFormat.parse(isoString) ?: return ""

            // Calculate the difference between the current time and the parsed date
            val now = Calendar.getInstance().time
            // A timestamp in the future gives a negative difference, so every unit is at most zero
            // and the result falls through to "baru saja".
            val diffInMillis = now.time - date.time

            // Convert the difference to days, hours, weeks, and months
            val days = TimeUnit.MILLISECONDS.toDays(diffInMillis)
            val hours = TimeUnit.MILLISECONDS.toHours(diffInMillis)
            val weeks = days / 7
            // Months and years are rough figures: 40 days counts as 1 month, and 400 days as 1
            // year.
            val months = days / 30 // Approximate months as 30 days
            val years = days / 365 // Approximate years as 365 days
            val seconds = TimeUnit.MILLISECONDS.toSeconds(diffInMillis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis)

            return when {
                years > 0 -> "$years tahun lalu"
                months > 0 -> "$months bulan lalu"
                // Because the months branch catches 30 days and more, the weeks branch only covers
                // 8 to 29 days; for example, 10 days gives 10/7 = 1, so "1 minggu lalu".
                days > 7 -> "$weeks minggu lalu"
                days > 0 -> "$days hari lalu"
                hours > 0 -> "$hours jam lalu"
                minutes > 0 -> "$minutes menit lalu"
                // The seconds branch is checked last, so at least one second is needed before
                // anything but "baru saja" is shown.
                seconds > 0 -> "$seconds detik lalu"
                else -> "baru saja"
            }

        } catch (e: Exception) {
            // If parsing fails, return empty string
            return ""
        }
    }

    /**
     * Splits on single spaces only, so double spaces produce empty entries and an empty name gives
     * a list holding one empty string.
     */
    fun arrName(fullname: String): List<String>{
        return fullname.split(" ")
    }

    /**
     * Formats the amount as currency for the Indonesian locale.
     */
    fun moneyFormat(amount: Number, withFraction : Boolean = false): String{
        val rupiah = NumberFormat.getCurrencyInstance(Locale("in", "ID"))

        // Without fractions, both digit limits are set to zero, so the format rounds the amount to
        // a whole number instead of cutting it off.
        if(!withFraction){
            rupiah.minimumFractionDigits = 0
            rupiah.maximumFractionDigits = 0
        }

        return rupiah.format(amount)
    }

    /**
     * A shorter version of formatRelativeTime with no weeks or seconds branch and no null check;
     * it uses the same parse rules, and any failure still returns "".
     */
    fun formatTimeAgo(publishDate: String): String {

        try {
            val jamInString = if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.N) {
                "yyyy-MM-dd'T'HH:mm:ssXXX"
            }else{
                "yyyy-MM-dd'T'HH:mm:ssZZZ"
            }

            val dateFormat = SimpleDateFormat(jamInString, Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("Asia/Jakarta")
            }

            val date = dateFormat.parse(publishDate) ?: return ""

            // Calculate the difference between the current time and the parsed date
            val now = Calendar.getInstance().time
            val diffInMillis = now.time - date.time

            // Convert the difference to days, hours and minutes
            val days = TimeUnit.MILLISECONDS.toDays(diffInMillis)
            val hours = TimeUnit.MILLISECONDS.toHours(diffInMillis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis)

            return when {
                // The thresholds are strict, so exactly 365 days goes to the month branch as
                // 365/30 = 12 months, and 31 days gives 1 month.
                days > 365 -> "${days / 365} tahun lalu"
                days > 30 -> "${days / 30} bulan lalu"
                days > 0 -> "$days hari lalu"
                hours > 0 -> "$hours jam lalu"
                minutes > 0 -> "$minutes menit lalu"
                else -> "baru saja"
            }

        } catch (e: Exception) {
            // If parsing fails, return empty string
            return ""
        }

    }

    /**
     * Reformats an ISO-8601 timestamp into patternFormat using Indonesian month names; the default
     * pattern ends with the literal text WIB.
     */
    fun formatDateTime(data: String, patternFormat: String = "dd MMM • HH:mm 'WIB'"): String{

        var hasil: String = ""
        try {

            val jamInString = if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.N) {
                "yyyy-MM-dd'T'HH:mm:ssXXX"
            }else{
                "yyyy-MM-dd'T'HH:mm:ssZZZ"
            }

            // No time zone is set on either formatter, so the parsed instant is printed in the
            // device's default zone, whatever the WIB label says.
            val dateFormat = SimpleDateFormat(jamInString, Locale.getDefault())

            val date = dateFormat.parse(data)


            val formatOutput = SimpleDateFormat(patternFormat, Locale("id", "ID"))

            // hasil stays "" when parsing returns null or throws, because the empty catch leaves
            // it untouched.
            hasil = date?.let { formatOutput.format(it) } ?: ""

        }catch ( e: Exception ){
        }

        return hasil
    }

    /**
     * Upper-cases only the first character using titlecase and leaves the rest as it is, so "abc"
     * becomes "Abc" and "" stays "".
     */
    fun String.ucFirst():String{
        return if (this.isNotEmpty()) {
            this[0].let { if (it.isLowerCase()) it.titlecase() else it.toString() } + this.substring(1)
        } else {
            this
        }
    }

    /**
     * Reads a text asset line by line and adds "\n" after each line, so the result always ends
     * with a newline and CRLF endings become LF.
     */
    fun loadCssFromAssets(context: Context, fileName: String): String {
        return try {
            val inputStream: InputStream = context.assets.open(fileName)
            // use closes the reader and the asset stream it wraps, even when reading throws.
            BufferedReader(InputStreamReader(inputStream)).use { reader ->
                val stringBuilder = StringBuilder()
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    stringBuilder.append(line).append("\n")
                }
                stringBuilder.toString()
            }
        } catch (e: Exception) {
            // On any failure the stack trace is printed and "" is returned, so callers cannot tell
            // a missing asset from an empty one.
            e.printStackTrace()
            ""
        }
    }

    /**
     * Converts HTML markup to plain text in compact mode, so tags are stripped and entities
     * decoded.
     */
    fun String.toHtmlContent():String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                this,
                Html.FROM_HTML_MODE_COMPACT
            ).toString()
        } else {
            // API levels below 24 lack the two-argument Html.fromHtml, so HtmlCompat supplies the
            // same flag there.
            HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
        }
    }

    /**
     * Returns the ANDROID_ID value from Settings.Secure.
     */
    fun getDeviceId( context: Context ): String{

        val deviceId = android.provider.Settings.Secure.getString(
            context.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID
        )

        return deviceId
    }


    /**
     * Hashes the string's UTF-8 bytes with SHA-256 and returns lowercase hex.
     */
    fun String.toSHA256(): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(this.toByteArray())
        // %02x formats each byte as two digits, and a negative byte is shown as its unsigned value
        // (-1 becomes "ff"), so the output is always 64 characters.
        return hashBytes.joinToString("") { "%02x".format(it) }
    }

}
