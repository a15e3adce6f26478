/*
 * Holds the Gson-mapped detail record of a video article and turns it into items for the detail
 * screen. toTopInfoModel and toAuthorInfoModel build the header and author blocks, and both fill
 * the writer and editor fields from editorBy. toContentUIModel passes fulltexts through
 * ContentConjuction's HTML parsing. It then sorts each parsed paragraph by an integer view type
 * and maps it to an image, video, social embed, link, table or plain-text item, keeping document
 * order.
 */
package mobile.android.tribun.model

import android.util.Log
import com.google.gson.annotations.SerializedName
import mobile.android.tribun.shared.common.utils.ContentConjuction
import mobile.android.tribun.tribunkit.helper.Util

data class VideoDetail(
    @SerializedName("editor_by")
    val editorBy: String?,
    @SerializedName("foto")
    val foto: String?,
    @SerializedName("fulltexts")
    val fulltexts: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("publish_date")
    val publishDate: String?,
    @SerializedName("section_title")
    val sectionTitle: String?,
    @SerializedName("site")
    val site: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("tagging")
    val tagging: List<Tagging>?,
    @SerializedName("thumb")
    val thumb: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("youtube")
    val youtube: String?,
    @SerializedName("youtube_id")
    val youtubeId: String?
) {

    /**
     * The raw publishDate is formatted as relative time by Util; penulis and editor both take
     * editorBy, so the two always match.
     */
    fun toTopInfoModel(): DetailItemUIModel.TopInfo{
        return DetailItemUIModel.TopInfo(
            title = title,
            publishedDate = Util.formatRelativeTime(publishDate),
            sectionTitle = sectionTitle,
            penulis = editorBy,
            editor = editorBy
        )
    }

    fun toContentUIModel(): List<DetailItemUIModel> {
        // Items are appended in paragraph order, so the list follows the article layout; it stays
        // empty when parsing yields null or no paragraphs.
        val result = arrayListOf<DetailItemUIModel>()
        val paragraphs = ContentConjuction.parseArticleByJSoup(fulltexts)
        // A paragraph that is null, or whose p is null, is skipped and adds no item.
        paragraphs?.forEach {articles ->
            articles?.p?.let {
                // view type as resolved by ContentConjuction.resolvingViewContent
                when(ContentConjuction.resolvingViewContent(it)){
                    // Type 1 is an image block: the URL and caption both come from the same
                    // paragraph markup, and author is left null.
                    1->{
                        val url = ContentConjuction.resolveUrlImage(it)
                        val caption = ContentConjuction.resolveCaptionImage(it)
                        result.add(
                            DetailItemUIModel.Image(
                                imageUrl = url,
                                author = null,
                                caption = caption
                            )
                        )
                        str.append(it)
                    }
                    // Type 2 is an embedded video: the thumbnail and the iframe source are both
                    // read from the same markup.
                    2->{
                        val imgThumbnail = ContentConjuction.getYoutubeTumbnail(it)
                        val urlVideo = ContentConjuction.resolveUrlIframe(it)
                        result.add(DetailItemUIModel.Video(
                            url = urlVideo,
                            urlThumbnail = imgThumbnail
                        ))
                    }
                    // Type 3 is an Instagram embed, which takes its iframe source the same way as
                    // types 2 and 6.
                    3->{
                        val urlIframeIns = ContentConjuction.resolveUrlIframe(it)
                        result.add(DetailItemUIModel.WebSocialMedia(url = urlIframeIns, typeSosmed = Article.SOSMED.INSTAGRAM))
                    }
                    // Type 4 is a Twitter embed, which uses its own resolver rather than the
                    // iframe one.
                    4->{
                        val urlIframeTwitter = ContentConjuction.resolveTwitterContent(it)
                        result.add(DetailItemUIModel.WebSocialMedia(urlIframeTwitter, Article.SOSMED.TWITTER))
                    }
                    // Type 5 keeps the raw markup as text but tags it LINK_BACA, so it shows as a
                    // link item rather than body text.
                    5->{
                        result.add(DetailItemUIModel.Content(
                            contentText = it,
                            typeContent = DetailItemUIModel.Content.Type.LINK_BACA
                        ))
                    }
                    6->{
                        val urlIframeTiktok = ContentConjuction.resolveUrlIframe(it)
                        result.add(DetailItemUIModel.WebSocialMedia(urlIframeTiktok, Article.SOSMED.TIKTOK))
                    }
                    // Type 7 passes the whole markup to TableData without parsing it.
                    7->{
                        result.add(
                            DetailItemUIModel.TableData(
                                strtags = it
                            )
                        )
                    }
                    // Type 0 is a body paragraph, kept verbatim as regular text.
                    0->{
                        result.add(
                            DetailItemUIModel.Content(
                                contentText = it,
                                typeContent = DetailItemUIModel.Content.Type.REGULAR_TEXT
                            )
                        )
                    }
                    else->{
                        // Any other view type is only logged and adds no item, so that paragraph
                        // is dropped from the result.
                        Log.d("TAGGG", "Masuk konten lain...")
                    }
                }
            }
        }
        return result
    }

    /**
     * Reads the same editorBy source as TopInfo, so writer and editor match.
     */
    fun toAuthorInfoModel() = DetailItemUIModel.ArticleInfo(
        penulis = editorBy,
        editor = editorBy
    )

}
