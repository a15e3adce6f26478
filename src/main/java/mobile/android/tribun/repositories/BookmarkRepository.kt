/*
 * A singleton of mutable, nullable slots, all starting null: a selected news item, video and
 * short, each with its own id, plus typeModal.
 */
package mobile.android.tribun.repositories

import mobile.android.tribun.core.domain.model.VideoDetailData
import mobile.android.tribun.model.ItemVideo
import mobile.android.tribun.model.NewsItem

object BookmarkRepository {
    var selectedNews: NewsItem? = null
    var selectedNewsId: Int? = null
    var selectedVideo: ItemVideo? = null
    var selectedVideoId: String? = null
    var selectedShorts: VideoDetailData? = null
    var selectedShortsId: String? = null
    var typeModal: String? = null
}
