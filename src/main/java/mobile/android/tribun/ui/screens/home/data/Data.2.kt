package mobile.android.tribun.ui.screens.home.data

import androidx.compose.runtime.Composable
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.home.presentation.constant.HomeSection
import mobile.android.tribun.model.Layout
import mobile.android.tribun.model.NewsSliderItem
import mobile.android.tribun.model.VideoItem

/**
 * Four placeholder slider entries that all share one drawable. This list is a separate value from
 * dataNewsSlider, so editing one leaves the other unchanged.
 */
val dataListAdvNewsSlider = listOf(
    NewsSliderItem("Dummy 1", R.drawable.broken),
    NewsSliderItem("Dummy 2", R.drawable.broken),
    NewsSliderItem("Dummy 3", R.drawable.broken),
    NewsSliderItem("Dummy 4", R.drawable.broken)
)

/**
 * Same four placeholder entries as dataListAdvNewsSlider, kept as its own list.
 */
val dataNewsSlider = listOf(
    NewsSliderItem("Dummy 1", R.drawable.broken),
    NewsSliderItem("Dummy 2", R.drawable.broken),
    NewsSliderItem("Dummy 3", R.drawable.broken),
    NewsSliderItem("Dummy 4", R.drawable.broken)
)

/**
 * Maps a HomeSection section string to the composable that draws it. Every lambda takes (state,
 * layoutId, isDiffAds, index, showDebugLayoutId), even where it uses only some of them. A section
 * string with no entry here gets null from the map, so the caller decides what to draw. With
 * mapOf, a repeated key keeps only its last entry, so two HomeSection values that share a section
 * string would collide. The ads zones, popular news and buy-sell entries pass showDebugLayoutId =
 * false whatever the caller sends. ADVERTISE_CARD and ADS_CARD both draw AdvertisementComponent.
 * VIDEO_SHORT and VIDEO_VIRAL_LIST both draw VideoShortComponent. The seasonal entries differ only
 * in the number they pass, 1 or 2.
 */
val componentMap: Map<String, @Composable (DorvanoAppState, String, Boolean, Int, Boolean) -> Unit> = mapOf(
    // Home Section
    HomeSection.LIVE.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> LiveSectionHomeComposer.LiveComponent(state, layoutId, isDiffAds, index, showDebugLayoutId) },
    HomeSection.NEWS_ADVERTORIAL.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> AdvertorialComponent(state) },
    HomeSection.HOME_ADS_ZONE1.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> HomeAdsComponent(state, layoutId, isDiffAds, index, showDebugLayoutId = false) },
        HomeSection.HOME_ADS_ZONE2.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> HomeAdsComponent(state, layoutId, isDiffAds, index, showDebugLayoutId = false) },
    HomeSection.POPULER_NEWS.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> PopulerNewsComponent(state, layoutId, isDiffAds, index, showDebugLayoutId = false) },
    HomeSection.ADVERTISE_CARD.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> AdvertisementsCardComposer.AdvertisementComponent(state, layoutId, isDiffAds, index, showDebugLayoutId) },
    HomeSection.EVENT.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> EventHomeComposer.EventComponent(state, layoutId, isDiffAds, index, showDebugLayoutId) },
    HomeSection.PINNED_EVENT.section to { state, layoutID, isDiffAds, index, showDebugLayoutId -> EventHomeComposer.PinnedEventComponent(state, false) },
    HomeSection.LATEST_NEWS.section to { state, layoutID, isDiffAds, index, showDebugLayoutId -> HighlightNewsComponent(state) },
    HomeSection.JUAL_BELI.section to { state, layoutID, isDiffAds, index, showDebugLayoutId -> BuySellComponent(state, layoutID, isDiffAds, index, showDebugLayoutId = false) },
    HomeSection.VIRAL_VIDEO.section to { state, layoutID, isDiffAds, index, showDebugLayoutId -> ViralVideoComponent(state) },
    HomeSection.LOCAL_VIDEO.section to { state, layoutID, isDiffAds, index, showDebugLayoutId -> LocalVideoComponent(state) },
    HomeSection.ADS_CARD.section to { state, layoutID, isDiffAds, index, showDebugLayoutId -> AdvertisementsCardComposer.AdvertisementComponent(state, layoutID, isDiffAds, index, showDebugLayoutId) },
    HomeSection.TOPICS.section to { state, layoutID, isDiffAds, index, showDebugLayoutId -> TopicsTribunComponent(state, null, false) },
    HomeSection.VIDEO_LIVE.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> VideoLiveHomeComposer.VideoLiveComponent(state, layoutId, isDiffAds, index, showDebugLayoutId) },
    HomeSection.SINGLE_VIDEO_LIVE.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> VideoLiveHomeComposer.VideoSingleLiveComponent(state, layoutId, isDiffAds, index, showDebugLayoutId) },
    HomeSection.VIDEO_SHORT.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> VideoShortComposer.VideoShortComponent(state, layoutId, isDiffAds, index, showDebugLayoutId) },
    HomeSection.VIDEO_VERTICAL_LIST.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> VideoVerticalComposer.VideoVerticalListComponent(state, layoutId, isDiffAds, index, showDebugLayoutId) },
    HomeSection.VIDEO_GAM_ZONE_1.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> VideoGAMZoneComposer.VideoGAMComponent(state, layoutId, isDiffAds, index, showDebugLayoutId) },
    HomeSection.VIDEO_RE_BROADCAST.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> VideoLiveHomeComposer.VideoReBroadCastComponent(state, layoutId, isDiffAds, index, showDebugLayoutId) },
    HomeSection.VIDEO_VIRAL_LIST.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> VideoShortComposer.VideoShortComponent(state, layoutId, isDiffAds, index, showDebugLayoutId) },
    HomeSection.SEASONAL_EVENT_1.section to { state, _, _, _, _ -> SeasonalEventComponent(state = state, 1) },
    HomeSection.SEASONAL_EVENT_2.section to { state, _, _, _, _ -> SeasonalEventComponent(state = state, 2) },
    HomeSection.SUBSCRIPTION_BANNER.section to { _, _, _, _, _ -> SubscriptionComposer.SubscriptionBannerComposer() },
    HomeSection.RECOMMENDATION.section to { _, _, _, _, _ ->RecommendationHomeComposable() }
)

/**
 * Fixed video-page layout. Each section string here is also a key in componentMap, so each row
 * resolves to a composable. The first row has an empty title.
 */
val dataVideoLive = listOf(
    Layout("", HomeSection.LIVE.section, HomeSection.LIVE.section, false),
    Layout("GAM Video 1", HomeSection.VIDEO_GAM_ZONE_1.section, HomeSection.VIDEO_GAM_ZONE_1.section, false),
    Layout("Video Viral Untukmu", HomeSection.VIRAL_VIDEO.section, HomeSection.VIRAL_VIDEO.section, false)
)

/**
 * Five sample videos with the same cover and thumbnail. Every id is the same value, so nothing can
 * tell them apart by id. Only the fifth has a different title.
 */
val dummyVideos = listOf(
    VideoItem(
        id = "",
        publishdate = "",
        title = "Tiongkok Sebut Pembunih Ismail Haniyeh merusak perundingan Gencatan Senjata di Gaza",
        tag = "",
        url = "",
        cover = "https://assets.example/foto/bank/images2/pertemuan-hamas-fatah-di-tiongkok.jpg",
        thumbnail = "https://assets.example/foto/bank/images2/pertemuan-hamas-fatah-di-tiongkok.jpg",
        type = "",
        subtitle = ""
    ),
    VideoItem(
        id = "",
        publishdate = "",
        title = "Tiongkok Sebut Pembunih Ismail Haniyeh merusak perundingan Gencatan Senjata di Gaza",
        tag = "",
        url = "",
        cover = "https://assets.example/foto/bank/images2/pertemuan-hamas-fatah-di-tiongkok.jpg",
        thumbnail = "https://assets.example/foto/bank/images2/pertemuan-hamas-fatah-di-tiongkok.jpg",
        type = "",
        subtitle = ""
    ),
    VideoItem(
        id = "",
        publishdate = "",
        title = "Tiongkok Sebut Pembunih Ismail Haniyeh merusak perundingan Gencatan Senjata di Gaza",
        tag = "",
        url = "",
        cover = "https://assets.example/foto/bank/images2/pertemuan-hamas-fatah-di-tiongkok.jpg",
        thumbnail = "https://assets.example/foto/bank/images2/pertemuan-hamas-fatah-di-tiongkok.jpg",
        type = "",
        subtitle = ""
    ),
    VideoItem(
        id = "",
        publishdate = "",
        title = "Tiongkok Sebut Pembunih Ismail Haniyeh merusak perundingan Gencatan Senjata di Gaza",
        tag = "",
        url = "",
        cover = "https://assets.example/foto/bank/images2/pertemuan-hamas-fatah-di-tiongkok.jpg",
        thumbnail = "https://assets.example/foto/bank/images2/pertemuan-hamas-fatah-di-tiongkok.jpg",
        type = "",
        subtitle = ""
    ),
    VideoItem(
        id = "",
        publishdate = "",
        title = "Judul Video Short",
        tag = "",
        url = "",
        cover = "https://assets.example/foto/bank/images2/pertemuan-hamas-fatah-di-tiongkok.jpg",
        thumbnail = "https://assets.example/foto/bank/images2/pertemuan-hamas-fatah-di-tiongkok.jpg",
        type = "",
        subtitle = ""
    )
)
