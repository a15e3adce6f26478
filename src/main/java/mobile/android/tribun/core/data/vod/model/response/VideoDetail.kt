/*
 * Turns a video detail parsed from JSON by Gson into UI models for the detail screen: a header, a
 * list of body blocks and an author block. For the body, ContentConjuction splits fulltexts into
 * paragraphs and gives each one an integer code. That code decides whether the paragraph becomes
 * text, image, video, social embed, link or table, and items keep their source order. Image
 * paragraphs are also appended to the shared str buffer, so building content changes state outside
 * this object.
 */
package mobile.android.tribun.core.data.vod.model.response

import android.util.Log
import com.google.gson.annotations.SerializedName
import mobile.android.tribun.core.domain.model.Article
import mobile.android.tribun.core.domain.model.Tagging
import mobile.android.tribun.core.domain.model.str
import mobile.android.tribun.core.utils.ContentConjuction
import mobile.android.tribun.core.utils.DetailItemUIModel
import mobile.android.tribun.core.utils.Util

/**
 * Every field is nullable, so a key missing from the JSON leaves null, and each mapper passes
 * those nulls on to the UI models.
 */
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
){
    /**
     * Both editor and penulis are filled from editorBy, and the raw publishDate string is handed
     * to Util.formatRelativeTime.
     */
    fun toTopInfoModel(): DetailItemUIModel.TopInfo =
        DetailItemUIModel.TopInfo(
            title = title,
            publishedDate = Util.formatRelativeTime(publishDate),
            sectionTitle = sectionTitle,
            editor = editorBy,
            penulis = editorBy
        )

    fun toContentUIModel(): List<DetailItemUIModel>{
        val items = mutableListOf<DetailItemUIModel>()

        // If parsing returns null, the result is an empty list; null articles and articles with a
        // null p are skipped without adding an item.
        ContentConjuction.parseArticleByJSoup(fulltexts)?.forEach { article ->
            article?.p?.let { contentP ->
                when(ContentConjuction.resolvingViewContent(contentP)){
                    0 -> {
                        items.add(DetailItemUIModel.Content(
                            contentText = contentP,
                            typeContent = DetailItemUIModel.Content.Type.REGULAR_TEXT
                        ))
                    }
                    1 -> {
                        val imageUrl = ContentConjuction.resolveUrlImage(contentP)
                        val imageCaption = ContentConjuction.resolveCaptionImage(contentP)
                        // The middle argument of Image is always null here; only the URL and
                        // caption come from the paragraph.
                        items.add(DetailItemUIModel.Image(imageUrl, null, imageCaption))
                        // markup gambar juga disimpan ke buffer artikel bersama
                        str.append(contentP)
                    }
                    2 ->{
                        val urlThumb = ContentConjuction.getYoutubeTumbnail(contentP)
                        // Instagram (3), TikTok (6) and this video case all take their URL from
                        // resolveUrlIframe, while Twitter (4) uses resolveTwitterContent instead.
                        val urlVideo = ContentConjuction.resolveUrlIframe(contentP)
                        items.add(DetailItemUIModel.Video(url = urlVideo, urlThumbnail = urlThumb))
                    }
                    3 ->{
                        val instragmUrl = ContentConjuction.resolveUrlIframe(contentP)
                        items.add(DetailItemUIModel.WebSocialMedia(url = instragmUrl, typeSosmed = Article.SOSMED.INSTAGRAM))
                    }
                    4 ->{
                        val twitterUrl = ContentConjuction.resolveTwitterContent(contentP)
                        items.add(DetailItemUIModel.WebSocialMedia(url = twitterUrl, typeSosmed = Article.SOSMED.TWITTER))
                    }
                    5 ->{
                        items.add(DetailItemUIModel.Content(
                            contentText = contentP,
                            typeContent = DetailItemUIModel.Content.Type.LINK_BACA
                        ))
                    }
                    6 ->{
                        val tiktokUrl = ContentConjuction.resolveUrlIframe(contentP)
                        items.add(DetailItemUIModel.WebSocialMedia(url = tiktokUrl, typeSosmed = Article.SOSMED.TIKTOK))
                    }
                    7 ->{
                        items.add(DetailItemUIModel.TableData(strtags = contentP))
                    }
                    else -> Log.d("TAGGG", "Masuk konten lain...")
                }
            }
        }



        return items
    }

    /**
     * penulis and editor both come from editorBy, the same as in toTopInfoModel.
     */
    fun toAuthorInfoModel(): DetailItemUIModel.ArticleInfo{
        return DetailItemUIModel.ArticleInfo(
            penulis = editorBy,
            editor = editorBy
        )
    }
}
