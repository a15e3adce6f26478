/*
 * Maps home-screen section identifiers to the Compose UI that draws each one, and holds fixed
 * lists of slider, layout and video items. `sections` pairs each type string with a five-argument
 * lambda. Each lambda picks the arguments its component needs, fills defaults for nullable ones,
 * and reads GAM ad-unit ids from string resources during composition. `componentMap` does the same
 * job for `HomeSectionType` section strings, using a different argument shape: state, layout id,
 * ads flag, index and debug flag. `dataVideoLive` lists Layout rows whose section strings are all
 * keys of `componentMap`.
 */
package mobile.android.tribun.ui.screens.home.data

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.R
import mobile.android.tribun.features.home.presentation.constant.HomeSection as HomeSectionType
import mobile.android.tribun.features.recommendation.presentation.RecommendationSection
import mobile.android.tribun.model.Layout
import mobile.android.tribun.model.NewsSliderItem
import mobile.android.tribun.model.VideoItem
import mobile.android.tribun.ui.widgets.gam.SizeGAM
import mobile.android.tribun.ui.screens.home.components.AdsCard
import mobile.android.tribun.ui.screens.home.components.AdvNewsSlider
import mobile.android.tribun.ui.screens.home.components.AdvertiseCard
import mobile.android.tribun.ui.screens.home.components.EventCard
import mobile.android.tribun.ui.screens.home.components.ExploreVideo
import mobile.android.tribun.ui.screens.home.components.HomeAdsZone
import mobile.android.tribun.ui.screens.home.components.NewsVerticalList
import mobile.android.tribun.ui.screens.home.components.PinnedEventCard
import mobile.android.tribun.ui.screens.home.components.PopularNews
import mobile.android.tribun.ui.screens.home.components.SeasonalEventCard
import mobile.android.tribun.ui.screens.home.components.SubscriptionBannerComponent
import mobile.android.tribun.ui.screens.home.components.TopicListCard
import mobile.android.tribun.ui.screens.home.components.TribunJualBeli
import mobile.android.tribun.ui.screens.home.components.VideoLocalExperience
import mobile.android.tribun.ui.screens.home.components.ViralVideo
import mobile.android.tribun.ui.screens.video.components.ReBroadCast
import mobile.android.tribun.ui.screens.video.components.SingleVideoLive
import mobile.android.tribun.ui.screens.video.components.VideoGAM
import mobile.android.tribun.ui.screens.video.components.VideoLive
import mobile.android.tribun.ui.screens.video.components.VideoSectionList
import mobile.android.tribun.ui.screens.video.components.VideoShort
import mobile.android.tribun.ui.screens.video.components.VideoVerticalList

/**
 * Each lambda receives, in order, the app state, one string, a nullable Boolean, a nullable Int
 * and a nullable Boolean, and entries name them differently. The string becomes a URL for
 * ExploreVideo, a title for the news, event, topic, local-video and recommendation cards, and the
 * section for VideoSectionList. ExploreVideo turns a null indicator into true, while ViralVideo
 * gets it unchanged. The VIDEO entry applies !! to the string, so a null there throws
 * NullPointerException during composition. Seasonal cards use the Int as their index, defaulting
 * to 0 for L and 1 for R; a null on R gives 1, while 3 gives 3.
 */
val sections: List<HomeSection> = listOf(
    HomeSection("EXPLORE_VIDEO") { appState, sectionUrl, showIndicator, _,  _ ->
        ExploreVideo(appState, sectionUrl = sectionUrl, showIndicator = showIndicator ?: true)
    },
    HomeSection("ADV_NEWS_SLIDER"){ appState, _, _, _,  _ ->
            AdvNewsSlider(appState)
    },
    HomeSection(type = "GAM_ZONE_1"){ _, _, _, _,  _ ->
        HomeAdsZone(
            adUnit = stringResource(R.string.GAM_HOME_ADS_ZONE_1),
            size = SizeGAM.MEDIUM_RECTANGLE
        )
    },
    HomeSection(type = "GAM_ZONE_2"){ _, _, _, _,  _ ->
        HomeAdsZone(
            adUnit = stringResource(R.string.GAM_HOME_ADS_ZONE_2),
            size = SizeGAM.BANNER
        )
    },
    HomeSection(type = "HOME_NEWS_LIST"){ appState, sectionTitle, _, _,  _ ->
        PopularNews(
            appState = appState,
            title = sectionTitle
        )
    },
    HomeSection("ADV_JUAL_BELI"){ appState, _, _, _,  _ ->
        AdvertiseCard(appState)
    },
    HomeSection(type = "EVENT_CARD" ){ appState, sectionId, _, _,  _ ->
        EventCard(
            appState = appState,
            title = sectionId
        )

    },
    HomeSection(type ="EVENT_CARD_PINNED" ){ appState, sectionId, _, _,  _ ->
        PinnedEventCard(appState, sectionId = sectionId)
    },
    HomeSection(type = "EVENT_GALLERY") { appState, sectionId, _, _,  _ ->
        NewsVerticalList(
            appState = appState,
            title = sectionId
        )
    },
    HomeSection("ADV_TRIBUN_JUALBELI"){ appState, _, _, _,  _ ->
        TribunJualBeli(appState)
    },
    HomeSection(type = "LIST_VIDEO") { appState, sectionId, showIndicator, _,  _ ->
        ViralVideo(appState, sectionId, showIndicator)
    },
    HomeSection(type = "VIDEO_LOCAL") { appState, sectionId, _, _,  _ ->
        VideoLocalExperience(appState = appState, title = sectionId)
    },
    HomeSection(type = "ADS_CUSTOM") { _, _, _, _,  _ ->
        AdsCard()
    },
    HomeSection(type = "TOPIC_LIST") { appState, sectionId, _, _,  _ ->
        TopicListCard(appState, title = sectionId)
    },
    HomeSection(type = "TRIBUN_VIDEO_LIVE") { appState, _, _, _,  _ ->
        VideoLive(appState)
    },
    HomeSection(type = "SINGLE_VIDEO_LIVE") { appState, _, _, _,  _ ->
        SingleVideoLive(appState)
    },
    HomeSection(type = "VIDEO_SHORT") { _, _, _, _,  _ ->
        VideoShort()
    },
    HomeSection(type = "VIDEO_VERTICAL_LIST") { appState, _, _, _,  _ ->
        VideoVerticalList()
    },
    HomeSection(type = "BANNER_BAWAH") { _, _, _, _,  _ ->
        VideoGAM(
            sizeGAM = SizeGAM.BANNER,
            adUnit = stringResource(R.string.GAM_ZONE_1_SEARCH)
        )
    },
    HomeSection(type = "REBROASCAT_VIDEO") { _, _, _, _,  _ ->
        ReBroadCast()
    },
    HomeSection(type = "VIDEO") { appState, sectionId, _, _,  _ ->
        VideoSectionList(appState = appState, section = sectionId!!)
    },
    HomeSection(type = "EVENT_CARD_SEASONAL_L") { appState, _, _, alignment,  _ ->
        SeasonalEventCard(appState = appState, seasonalEventIndex = alignment ?: 0)
    },
    HomeSection(type = "EVENT_CARD_SEASONAL_R") { appState, _, _, alignment,  _ ->
        SeasonalEventCard(appState = appState, seasonalEventIndex = alignment ?: 1)
    },
    HomeSection(type = "ADV_REBRANDING") { appState, _, _, _,  isVisitor ->
        if (isVisitor == true){
            // The banner is emitted only when isVisitor is exactly true; false or null leave this
            // section with no content on screen.
            SubscriptionBannerComponent(appState = appState)
        }
    },
    HomeSection(type = "RECOMMENDATION_LIST") { appState, sectionId, _, _, _ ->
        RecommendationSection(
            appState = appState,
            title = sectionId
        )
    }
)

/**
 * Four NewsSliderItem entries that all use the same drawable, R.drawable.broken, and differ only
 * in their label text.
 */
val dataListAdvNewsSlider = listOf(
    NewsSliderItem("Dummy 1", R.drawable.broken),
    NewsSliderItem("Dummy 2", R.drawable.broken),
    NewsSliderItem("Dummy 3", R.drawable.broken),
    NewsSliderItem("Dummy 4", R.drawable.broken)
)

/**
 * Holds the same four entries as dataListAdvNewsSlider but is a separate list, so editing one
 * declaration does not change the other.
 */
val dataNewsSlider = listOf(
    NewsSliderItem("Dummy 1", R.drawable.broken),
    NewsSliderItem("Dummy 2", R.drawable.broken),
    NewsSliderItem("Dummy 3", R.drawable.broken),
    NewsSliderItem("Dummy 4", R.drawable.broken)
)

/**
 * Keys are the `section` strings of HomeSectionType entries. If two entries carried the same
 * string, mapOf would keep the later pair, and a lookup of a section that is not listed returns
 * null. Many values ignore most arguments or hard-code showDebugLayoutId = false, so the debug
 * flag reaches only the Live, advertisement, event and video composers. ADVERTISE_CARD and
 * ADS_CARD share one composer, as do VIDEO_SHORT and VIDEO_VIRAL_LIST. The two seasonal keys
 * differ only in the index passed to SeasonalEventComponent: 1 or 2.
 */
val componentMap: Map<String, @Composable (DorvanoAppState, String, Boolean, Int, Boolean) -> Unit> = mapOf(
    // Home Section
    HomeSectionType.LIVE.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> LiveSectionHomeComposer.LiveComponent(state, layoutId, isDiffAds, index, showDebugLayoutId) },
    HomeSectionType.NEWS_ADVERTORIAL.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> AdvertorialComponent(state) },
    HomeSectionType.HOME_ADS_ZONE1.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> HomeAdsComponent(state, layoutId, isDiffAds, index, showDebugLayoutId = false) },
        HomeSectionType.HOME_ADS_ZONE2.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> HomeAdsComponent(state, layoutId, isDiffAds, index, showDebugLayoutId = false) },
    HomeSectionType.POPULER_NEWS.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> PopulerNewsComponent(state, layoutId, isDiffAds, index, showDebugLayoutId = false) },
    HomeSectionType.ADVERTISE_CARD.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> AdvertisementsCardComposer.AdvertisementComponent(state, layoutId, isDiffAds, index, showDebugLayoutId) },
    HomeSectionType.EVENT.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> EventHomeComposer.EventComponent(state, layoutId, isDiffAds, index, showDebugLayoutId) },
    HomeSectionType.PINNED_EVENT.section to { state, layoutID, isDiffAds, index, showDebugLayoutId -> EventHomeComposer.PinnedEventComponent(state, false) },
    HomeSectionType.LATEST_NEWS.section to { state, layoutID, isDiffAds, index, showDebugLayoutId -> HighlightNewsComponent(state) },
    HomeSectionType.JUAL_BELI.section to { state, layoutID, isDiffAds, index, showDebugLayoutId -> BuySellComponent(state, layoutID, isDiffAds, index, showDebugLayoutId = false) },
    HomeSectionType.VIRAL_VIDEO.section to { state, layoutID, isDiffAds, index, showDebugLayoutId -> ViralVideoComponent(state) },
    HomeSectionType.LOCAL_VIDEO.section to { state, layoutID, isDiffAds, index, showDebugLayoutId -> LocalVideoComponent(state) },
    HomeSectionType.ADS_CARD.section to { state, layoutID, isDiffAds, index, showDebugLayoutId -> AdvertisementsCardComposer.AdvertisementComponent(state, layoutID, isDiffAds, index, showDebugLayoutId) },
    HomeSectionType.TOPICS.section to { state, layoutID, isDiffAds, index, showDebugLayoutId -> TopicsTribunComponent(state, null, false) },
    HomeSectionType.VIDEO_LIVE.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> VideoLiveHomeComposer.VideoLiveComponent(state, layoutId, isDiffAds, index, showDebugLayoutId) },
    HomeSectionType.SINGLE_VIDEO_LIVE.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> VideoLiveHomeComposer.VideoSingleLiveComponent(state, layoutId, isDiffAds, index, showDebugLayoutId) },
    HomeSectionType.VIDEO_SHORT.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> VideoShortComposer.VideoShortComponent(state, layoutId, isDiffAds, index, showDebugLayoutId) },
    HomeSectionType.VIDEO_VERTICAL_LIST.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> VideoVerticalComposer.VideoVerticalListComponent(state, layoutId, isDiffAds, index, showDebugLayoutId) },
    HomeSectionType.VIDEO_GAM_ZONE_1.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> VideoGAMZoneComposer.VideoGAMComponent(state, layoutId, isDiffAds, index, showDebugLayoutId) },
    HomeSectionType.VIDEO_RE_BROADCAST.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> VideoLiveHomeComposer.VideoReBroadCastComponent(state, layoutId, isDiffAds, index, showDebugLayoutId) },
    HomeSectionType.VIDEO_VIRAL_LIST.section to { state, layoutId, isDiffAds, index, showDebugLayoutId -> VideoShortComposer.VideoShortComponent(state, layoutId, isDiffAds, index, showDebugLayoutId) },
    HomeSectionType.SEASONAL_EVENT_1.section to { state, _, _, _, _ -> SeasonalEventComponent(state = state, 1) },
    HomeSectionType.SEASONAL_EVENT_2.section to { state, _, _, _, _ -> SeasonalEventComponent(state = state, 2) },
    HomeSectionType.SUBSCRIPTION_BANNER.section to { state, _, _, _, _ -> SubscriptionComposer.SubscriptionBannerComposer(state) },
    HomeSectionType.RECOMMENDATION.section to { state, _, _, _, _ ->RecommendationHomeComposable(state) }
)

/**
 * Three Layout rows in this order: LIVE, VIDEO_GAM_ZONE_1, then VIRAL_VIDEO. Each repeats its
 * section string as the second and third argument and passes false last. The first row has an
 * empty leading string, while the other two carry text.
 */
val dataVideoLive = listOf(
    Layout("", HomeSectionType.LIVE.section, HomeSectionType.LIVE.section, false),
    Layout("GAM Video 1", HomeSectionType.VIDEO_GAM_ZONE_1.section, HomeSectionType.VIDEO_GAM_ZONE_1.section, false),
    Layout("Video Viral Untukmu", HomeSectionType.VIRAL_VIDEO.section, HomeSectionType.VIRAL_VIDEO.section, false)
)

/**
 * Five VideoItem values whose site, guid, link, alias, pubDate and youtube fields are all empty.
 * The first four have identical field values, and the fifth differs only in its title. All five
 * use one image URL for both thumb and photo.
 */
val dummyVideos = listOf(
    VideoItem(
        site = "",
        guid = "",
        title = "Tiongkok Sebut Pembunih Ismail Haniyeh merusak perundingan Gencatan Senjata di Gaza",
        link = "",
        alias = "",
        thumb = "https://assets.example/foto/bank/images2/pertemuan-hamas-fatah-di-tiongkok.jpg",
        photo = "https://assets.example/foto/bank/images2/pertemuan-hamas-fatah-di-tiongkok.jpg",
        pubDate = "",
        youtube = ""
    ),
    VideoItem(
        site = "",
        guid = "",
        title = "Tiongkok Sebut Pembunih Ismail Haniyeh merusak perundingan Gencatan Senjata di Gaza",
        link = "",
        alias = "",
        thumb = "https://assets.example/foto/bank/images2/pertemuan-hamas-fatah-di-tiongkok.jpg",
        photo = "https://assets.example/foto/bank/images2/pertemuan-hamas-fatah-di-tiongkok.jpg",
        pubDate = "",
        youtube = ""
    ),
    VideoItem(
        site = "",
        guid = "",
        title = "Tiongkok Sebut Pembunih Ismail Haniyeh merusak perundingan Gencatan Senjata di Gaza",
        link = "",
        alias = "",
        thumb = "https://assets.example/foto/bank/images2/pertemuan-hamas-fatah-di-tiongkok.jpg",
        photo = "https://assets.example/foto/bank/images2/pertemuan-hamas-fatah-di-tiongkok.jpg",
        pubDate = "",
        youtube = ""
    ),
    VideoItem(
        site = "",
        guid = "",
        title = "Tiongkok Sebut Pembunih Ismail Haniyeh merusak perundingan Gencatan Senjata di Gaza",
        link = "",
        alias = "",
        thumb = "https://assets.example/foto/bank/images2/pertemuan-hamas-fatah-di-tiongkok.jpg",
        photo = "https://assets.example/foto/bank/images2/pertemuan-hamas-fatah-di-tiongkok.jpg",
        pubDate = "",
        youtube = ""
    ),
    VideoItem(
        site = "",
        guid = "",
        title = "Judul Video Short",
        link = "",
        alias = "",
        thumb = "https://assets.example/foto/bank/images2/pertemuan-hamas-fatah-di-tiongkok.jpg",
        photo = "https://assets.example/foto/bank/images2/pertemuan-hamas-fatah-di-tiongkok.jpg",
        pubDate = "",
        youtube = ""
    )
)
