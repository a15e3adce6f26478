/*
 * Holds one API response payload that Gson fills from JSON, mostly lists of News per section plus
 * an article detail, breaking news and video lists, and two helpers turn parts of it into
 * DetailItemUIModel entries.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class Data(
    val headline: List<News>?,
    val news: List<News>,
    val tag: List<TrendingTag>,
    val source: String,
    val site: String,
    val detail: Article?,
    val related: List<News>?,
    val other: List<News>?,
    val latest: List<News>,
    @SerializedName("top_story")
    val topStories: List<News>?,
    @SerializedName("topik_pilihan")
    val topicPil: List<News>?,
    val parapuan: List<News>?,
    val images: List<News>?,
    val videos: List<News>?,
    val url: String?,
    val newsbreaking:News?,
    @SerializedName("list_newsbreaking")
    val listnewsbreaking: List<News>?,
    val recommend: News?,
    @SerializedName("epaper_detail")
    val epaperDetail: List<News>?,
    @SerializedName("youtube_list")
    val youtubeList: List<VideoNews>?,
    val shorts: List<News>?
) {

    /**
     * Passes the tag list through unchanged, so an empty list gives an empty TagList.
     */
    fun toTagsModel(): DetailItemUIModel.TagList {
        return DetailItemUIModel.TagList(
            tag
        )
    }

    /**
     * Builds the RelatedArticle from other, not from related, so a null other passes through as
     * null.
     */
    fun toRelatedArticle(): DetailItemUIModel.RelatedArticle {
        return DetailItemUIModel.RelatedArticle(
            other
        )
    }
}
