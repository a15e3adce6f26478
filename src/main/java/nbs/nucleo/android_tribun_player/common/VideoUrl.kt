/*
 * Groups fixed media URLs as const vals in one object, so they are inlined at compile time. They
 * cover an HLS playlist (.m3u8), a DASH manifest (.mpd), MP4 files and an ad tag.
 */
package nbs.nucleo.android_tribun_player.common

object VideoUrl {
    const val TEST_VIDEO = "https://media-bucket.example/vod/output/test1/test1.m3u8"
    const val TEST_MPD = "https://cdn.streaming.example/streams/dash/0x060A2B340101010001010D1113FFFFFF040A0D0E809905064300AABBCCDDEEFF/0x060A2B340101010001010D1113FFFFFF040A0D0E809905064300AABBCCDDEEFF.mpd"
    const val DEMO_VIDEO_URL_MP4 = "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/TearsOfSteel.mp4"
    /**
     * The query string asks for VAST output for a preroll slot at size 640x480.
     */
    const val DEMO_ADS_TAG_URL = "https://pubads.g.doubleclick.net/gampad/ads?iu=/YOUR_NETWORK_CODE/Sample_Mobile_Apps/VAST/Network&description_url=news-portal.example&tfcd=0&npa=0&sz=640x480&gdfp_req=1&unviewed_position_start=1&output=vast&env=vp&impl=s&vpos=preroll&ad_type=audio_video&correlator=&hl=id&plcmt=1&url=https://www.news-portal.example/"
    const val DEMO_PORTRAIT = "https://cdn.videos.example/uploads/vod/files/Serangan%20Perlawanan%20Terus%20Dilancarkan%20Hizbullah,%20Operasi%20Terbaru%20Menyerang%20Lokasi%20dan%20Pangkalan%20IOF.mp4"
}
