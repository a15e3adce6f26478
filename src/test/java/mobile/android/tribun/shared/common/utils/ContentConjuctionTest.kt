/*
 * Robolectric tests fix the expected output of ContentConjuction: how an HTML article body is
 * parsed into paragraphs, and which integer view type resolvingViewContent gives a paragraph. The
 * first test checks order and types for figure and table content. The second maps single
 * paragraphs to types by iframe source and class.
 */
package mobile.android.tribun.shared.common.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The article body is cut into paragraphs, and each paragraph gets the widget that shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentConjuctionTest {

    @Test
    fun figuresAndTablesBecomeParagraphsInDocumentOrder() {
        // The figure should yield its figcaption text and the table its cell text, so four
        // paragraphs are expected.
        val body = "<p>Pembuka</p><figure class=\"image\"><img src=\"https://img.example/a.jpg\"><figcaption>Foto</figcaption></figure>" +
            "<p>Tengah</p><table><tr><td>1</td></tr></table>"

        // The !! makes the test fail with a NullPointerException if parsing returns null.
        val paragraphs = ContentConjuction.parseArticleByJSoup(body)!!

        assertEquals(listOf("Pembuka", "Foto", "Tengah", "1"), paragraphs.map { it.value })
        assertEquals(1, ContentConjuction.resolvingViewContent(paragraphs[1].p!!))
        assertEquals("Foto", ContentConjuction.resolveCaptionImage(paragraphs[1].p!!))
        assertEquals(7, ContentConjuction.resolvingViewContent(paragraphs[3].p!!))
    }

    @Test
    fun viewTypeFollowsTheEmbeddedSource() {
        // The embed assertions below differ only in the iframe URL, so a change in type can come
        // only from that URL.
        fun iframe(src: String) = "<p><iframe src=\"$src\"></iframe></p>"

        assertEquals(0, ContentConjuction.resolvingViewContent("<p>Teks biasa</p>"))
        assertEquals(2, ContentConjuction.resolvingViewContent(iframe("https://www.youtube.com/embed/abc123")))
        assertEquals(3, ContentConjuction.resolvingViewContent(iframe("https://www.instagram.com/p/x/embed")))
        assertEquals(4, ContentConjuction.resolvingViewContent(iframe("https://twitter.com/i/status/1")))
        assertEquals(6, ContentConjuction.resolvingViewContent(iframe("https://www.tiktok.com/embed/1")))
        // This paragraph has no iframe or image; only its class and text differ from the plain
        // paragraph that gives 0.
        assertEquals(5, ContentConjuction.resolvingViewContent("<p class=\"baca\">Baca juga</p>"))
        // An image wins over an embed in the same paragraph.
        assertEquals(1, ContentConjuction.resolvingViewContent("<p><img class=\"image\" src=\"a.jpg\">" +
            "<iframe src=\"https://www.youtube.com/embed/x\"></iframe></p>"))
    }
}
