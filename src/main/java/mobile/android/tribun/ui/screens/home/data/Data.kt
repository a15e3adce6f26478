package mobile.android.tribun.ui.screens.home.data

import androidx.compose.ui.res.stringResource
import mobile.android.tribun.R
import mobile.android.tribun.features.recommendation.presentation.RecommendationSection
import mobile.android.tribun.ui.widgets.gam.SizeGAM
import mobile.android.tribun.ui.screens.home.components.AdsCard
import mobile.android.tribun.ui.screens.home.components.AdvNewsSlider
import mobile.android.tribun.ui.screens.home.components.AdvertiseCard
import mobile.android.tribun.ui.screens.home.components.EventCard
import mobile.android.tribun.ui.screens.home.components.ExploreVideo
import mobile.android.tribun.ui.screens.home.components.HomeAdsZone
import mobile.android.tribun.ui.screens.home.components.PinnedEventCard
import mobile.android.tribun.ui.screens.home.components.PopularNews
import mobile.android.tribun.ui.screens.home.components.NewsVerticalList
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
 * Each entry maps a type string to a composable that takes five positional arguments. The second
 * is the same value in every entry, though the lambdas name it sectionUrl, sectionTitle or
 * sectionId. The fourth is an alignment and the fifth is the visitor flag. Nulls are handled per
 * entry: EXPLORE_VIDEO treats a null showIndicator as true, while LIST_VIDEO forwards it
 * unchanged. The two seasonal cards default a null alignment to 0 for _L and 1 for _R, so a
 * supplied alignment overrides the side implied by the type. VIDEO asserts its second argument
 * with !!, so a null there throws a NullPointerException during composition. The GAM and banner
 * entries read their ad unit ids through stringResource, which needs a composable context, so they
 * resolve only when rendered. Type strings must match exactly as written here.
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
            adUnitId = stringResource(R.string.GAM_HOME_ADS_ZONE_1),
            size = SizeGAM.MEDIUM_RECTANGLE
        )
    },
    HomeSection(type = "GAM_ZONE_2"){ _, _, _, _,  _ ->
        HomeAdsZone(
            adUnitId = stringResource(R.string.GAM_HOME_ADS_ZONE_2),
            size = SizeGAM.BANNER
        )
    },
    HomeSection(type = "HOME_NEWS_LIST"){ appState, sectionTitle, _, _,  _ ->
        PopularNews(
            appState = appState,
            sectionTitle = sectionTitle
        )
    },
    HomeSection("ADV_JUAL_BELI"){ appState, _, _, _,  _ ->
        AdvertiseCard(appState)
    },
    HomeSection(type = "EVENT_CARD" ){ appState, sectionId, _, _,  _ ->
        EventCard(
            appState = appState,
            sectionId = sectionId
        )

    },
    HomeSection(type ="EVENT_CARD_PINNED" ){ appState, sectionId, _, _,  _ ->
        PinnedEventCard(appState, sectionId = sectionId)
    },
    HomeSection(type = "EVENT_GALLERY") { appState, sectionId, _, _,  _ ->
        NewsVerticalList(
            appState = appState,
            sectionId = sectionId
        )
    },
    HomeSection("ADV_TRIBUN_JUALBELI"){ appState, _, _, _,  _ ->
        TribunJualBeli(appState)
    },
    HomeSection(type = "LIST_VIDEO") { appState, sectionId, showIndicator, _,  _ ->
        ViralVideo(appState, sectionId, showIndicator)
    },
    HomeSection(type = "VIDEO_LOCAL") { appState, sectionId, _, _,  _ ->
        VideoLocalExperience(appState = appState, sectionId = sectionId)
    },
    HomeSection(type = "ADS_CUSTOM") { _, _, _, _,  _ ->
        AdsCard()
    },
    HomeSection(type = "TOPIC_LIST") { appState, sectionId, _, _,  _ ->
        TopicListCard(appState, sectionId = sectionId)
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
            adUnitId = stringResource(R.string.GAM_ZONE_1_SEARCH)
        )
    },
    HomeSection(type = "REBROASCAT_VIDEO") { _, _, _, _,  _ ->
        ReBroadCast()
    },
    HomeSection(type = "VIDEO") { appState, sectionId, _, _,  _ ->
        VideoSectionList(appState = appState, sectionId = sectionId!!)
    },
    HomeSection(type = "EVENT_CARD_SEASONAL_L") { appState, _, _, alignment,  _ ->
        SeasonalEventCard(appState = appState, alignment = alignment ?: 0)
    },
    HomeSection(type = "EVENT_CARD_SEASONAL_R") { appState, _, _, alignment,  _ ->
        SeasonalEventCard(appState = appState, alignment = alignment ?: 1)
    },
    HomeSection(type = "ADV_REBRANDING") { appState, _, _, _,  isVisitor ->
        if (isVisitor == true){
            // The banner renders only when isVisitor is exactly true. A null or false value leaves
            // this section empty rather than falling back to any other content.
            SubscriptionBannerComponent(appState = appState)
        }
    },
    HomeSection(type = "RECOMMENDATION_LIST") { appState, sectionId, _, _, _ ->
        RecommendationSection(
            appState = appState,
            sectionId = sectionId
        )
    }
)
