package mobile.android.tribun

/**
 * App-wide constants read by DorvaNoApp and the video player.
 */
object Constants {

    /** Playlist xid of the "E - Paper Tribun Kaltim" section; set per deployment. */
    const val PORTAL_EPAPER_XID = "YOUR_EPAPER_PLAYLIST_XID"

    object URL {
        /** Public video site; share links are BASE_URL + "v/" + slug. */
        const val BASE_URL = "https://video.newsportal.example/"
        const val CAMPAIGN = BASE_URL + "campaign"
    }

    /** Where a video in the vertical player came from (the intent's SOURCE extra). */
    enum class VideoSource { RecommendedVideo, LoopVideo }

    /** How the content was opened, sent with the video analytics. */
    enum class ContentOpenedBy { Recommendation }
}
