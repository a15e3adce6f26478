/*
 * Lists the kinds of home-page sections, each paired with its identifier string. toString returns
 * that identifier, so string templates and concatenation produce it directly.
 */
package mobile.android.tribun.utils

enum class HomeSection(val section: String) {
  LIVE(
    "live"
  ),
  NEWS_ADVERTORIAL("news_advertorial"),
  /**
   * Identifiers mix snake_case and PascalCase and must be kept exactly as written.
   */
  POPULER_NEWS("populer_news"),
  ADVERTISE_CARD("AdvertiseCard"),
  EVENT("event"),
  PINNED_EVENT("pinned_event"),
  LATEST_NEWS("latest_news"),
  JUAL_BELI("JualBeli"),
  VIRAL_VIDEO("viral_video"),
  LOCAL_VIDEO("local_video"),
  ADS_CARD("AdsCard"),
  HOME_ADS_ZONE1("home_ads_zone1"),
  HOME_ADS_ZONE2("home_ads_zone2"),
  TOPICS("topics"),
  VIDEO_GAM_ZONE_1("video_gam_zone_1"),
  VIDEO_LIVE("VideoLive"),
  SINGLE_VIDEO_LIVE("SingleVideoLive"),
  VIDEO_SHORT("VideoShort"),
  VIDEO_VERTICAL_LIST("VideoVerticalList"),
  VIDEO_RE_BROADCAST("VideoReBroadcast"),
  VIDEO_VIRAL_LIST("VideoViralList");


  override fun toString(): String {
    return section
  }
}
