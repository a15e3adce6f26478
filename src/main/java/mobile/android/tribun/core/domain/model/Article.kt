/*
 * Holds a Gson-mapped news article and turns it into the detail screen's UI models. The HTML body
 * in p is split into paragraphs by ContentConjuction. Each paragraph gets a numeric kind code, and
 * each recognised kind becomes one DetailItemUIModel, kept in source order. Header and footer data
 * come from two small mappers that copy the headline, pubDate, author and publishedBy fields. None
 * of the three mappers reads state set by another, so they can be called in any order.
 */
package mobile.android.tribun.core.domain.model

import android.util.Log
import com.google.gson.annotations.SerializedName
import mobile.android.tribun.core.utils.ContentConjuction
import mobile.android.tribun.core.utils.DetailItemUIModel

data class Article(
    @SerializedName("Author") val author: String,
    @SerializedName("DateAndTime") val dateAndTime: Long,
    val guid: String,
    @SerializedName("HeadLine") val headLine: String,
    val link: String,
    val mediaCaption: String,
    @SerializedName("MoreLink") val moreLink: String,
    val p: String,
    val pubDate: String,
    @SerializedName("PublishedBy") val publishedBy: String,
    @SerializedName("SlugLine") val slugLine: String,
    val source: String,
    val timeAgo: String,
    val value: String,
    val youtube: String,
) {
    /**
     * Tags the platform of a WebSocialMedia embed; toContentUIModel sets it only for kind codes 3,
     * 4 and 6.
     */
    enum class SOSMED {
        INSTAGRAM, TWITTER, TIKTOK
    }

    /**
     * Builds the header from the pubDate string rather than the numeric dateAndTime, and always
     * leaves sectionTitle null.
     */
    fun toTopInfoModel(): DetailItemUIModel.TopInfo {
        return DetailItemUIModel.TopInfo(
            title = headLine,
            publishedDate = pubDate,
            sectionTitle = null,
            penulis = author,
            editor = publishedBy
        )
    }

    /**
     * Returns an empty list when parsing yields null. Null paragraphs and paragraphs with a null p
     * are skipped, so the output is never longer than the paragraph list. For example, parsed
     * paragraphs [text, image, null] whose codes are 0 and 1 give [Content, Image].
     */
    fun toContentUIModel(): List<DetailItemUIModel> {
        val result: MutableList<DetailItemUIModel> = mutableListOf()
        val paragraphs = ContentConjuction.parseArticleByJSoup(p)
        paragraphs?.let { articles ->
            articles.forEach { data ->
                data?.p?.let { content ->
                    // Content kind codes as returned by ContentConjuction.resolvingViewContent
                    when (ContentConjuction.resolvingViewContent(content)) {
                        0 -> {
                            result.add(
                                DetailItemUIModel.Content(
                                    contentText = content,
                                    typeContent = DetailItemUIModel.Content.Type.REGULAR_TEXT
                                )
                            )
                        }
                        1 -> {
                            // Image paragraphs carry both the URL and the caption inside the same
                            // content string, and author is always null here.
                            val imageUrl = ContentConjuction.resolveUrlImage(content)
                            val imageCaption = ContentConjuction.resolveCaptionImage(content)
                            result.add(
                                DetailItemUIModel.Image(
                                    imageUrl = imageUrl,
                                    author = null,
                                    caption = imageCaption
                                )
                            )
                            str.append(content)
                        }
                        2 -> {
                            // The thumbnail and the playable URL are both extracted from the same
                            // embed markup.
                            val imageUrl = ContentConjuction.getYoutubeTumbnail(content)
                            val videoUrl = ContentConjuction.resolveUrlIframe(content)

                            result.add(
                                DetailItemUIModel.Video(
                                    url = videoUrl,
                                    urlThumbnail = imageUrl
                                )
                            )
                        }
                        3 -> {
                            // Instagram (kind 3) and TikTok (kind 6) take the iframe URL, while
                            // Twitter (kind 4) uses its own resolver.
                            val sosmedUrl = ContentConjuction.resolveUrlIframe(content)
                            result.add(
                                DetailItemUIModel.WebSocialMedia(
                                    url = sosmedUrl,
                                    typeSosmed = SOSMED.INSTAGRAM
                                )
                            )
                        }
                        4 -> {
                            val sosmedUrl = ContentConjuction.resolveTwitterContent(content)
                            result.add(
                                DetailItemUIModel.WebSocialMedia(
                                    url = sosmedUrl,
                                    typeSosmed = SOSMED.TWITTER
                                )
                            )
                        }
                        // Kept as raw text, like code 0, and distinguished only by its LINK_BACA
                        // type.
                        5 -> {
                            result.add(
                                DetailItemUIModel.Content(
                                    contentText = content,
                                    typeContent = DetailItemUIModel.Content.Type.LINK_BACA
                                )
                            )
                        }
                        6 -> {
                            val sosmedUrl = ContentConjuction.resolveUrlIframe(content)
                            result.add(
                                DetailItemUIModel.WebSocialMedia(
                                    url = sosmedUrl,
                                    typeSosmed = SOSMED.TIKTOK
                                )
                            )
                        }
                        // The whole paragraph markup is passed unchanged as strtags.
                        7 -> {
                            result.add(
                                DetailItemUIModel.TableData(
                                    strtags = content
                                )
                            )
                        }
                        else -> {
                            // Unrecognised codes add no item, so those paragraphs are left out of
                            // the result and only logged at debug level.
                            Log.d("TAGGG", "Masuk konten lain...")
                        }
                    }
                }
            }
        }

        return result
    }

    /**
     * Footer info repeats the same author and publishedBy mapping that toTopInfoModel uses.
     */
    fun toAuthorInfoModel(): DetailItemUIModel.ArticleInfo {
        return DetailItemUIModel.ArticleInfo(
            penulis = author,
            editor = publishedBy
        )
    }
}

val str = StringBuilder()
