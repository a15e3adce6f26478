/*
 * Shows a video detail page that loads its data by guid or by url, then renders a loading spinner,
 * the player and article, or an error view according to the view model's UI state. The first
 * composition tracks the screen and fetches the ads configuration. Each success render reports the
 * loaded item to the caller, and analytics events go out when the content is shown and when its
 * description is expanded.
 */
package mobile.android.tribun.ui.screens.detail_video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.UIState
import mobile.android.tribun.model.VideoDetail
import mobile.android.tribun.model.VideoDetailData
import mobile.android.tribun.ui.general.ContentLimitation
import mobile.android.tribun.ui.general.ErrorScreen
import mobile.android.tribun.ui.general.YoutubePlayer
import mobile.android.tribun.ui.general.video.ArticleVideo
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * Exactly one of guid or url should be non-empty for data to load; if both are empty or both are
 * set, no load is started and the screen shows whatever state the view model already holds.
 */
@Composable
fun DetailVideoScreen(
    modifier: Modifier = Modifier,
    guid: String?,
    isLive: Boolean? = false,
    idYoutube : String?,
    url: String,
    appState: DorvanoAppState,
    currentItem: (VideoDetail) -> Unit,
    viewModel: DetailVideoViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel()
) {

    // mengambil state dari viewmodel
    val uiState = viewModel.uiState
    // Reading showAdsVideo.value further down subscribes this composable, so a change to the ads
    // flag recomposes ArticleVideo with the new value.
    val showAdsVideo = viewModel.showAdsVideo

    // Keyed on Unit, this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // track screen dengan analytics
        analyticsViewModel.trackScreen("DetailVideoScreen", "VideoScreen")
        // ambil konfigurasi iklan
        viewModel.fetchAdsConfig()
    }

    // panggil api detail video pakai guid jika url kosong
    if (!guid.isNullOrEmpty() && url.isEmpty()) {
        // Keyed on guid, so the request repeats only if a different guid arrives.
        LaunchedEffect(guid) { viewModel.callDetailVideo(guid, isLive!!) }
    }
    // atau pakai url kalau guid tidak ada
    else if (url.isNotEmpty() && guid.isNullOrEmpty()) {
        // Related-video clicks navigate here with only a url, which takes this branch.
        LaunchedEffect(url) { viewModel.loadDetailVideoByUrl(url) }
    }

    // tampilan utama video detail screen
    Column(modifier = modifier.background(Color.White)) {
        // Loading and Success are matched explicitly; every other state falls to the error view.
        when (uiState) {

            // loading state menampilkan indikator progress
            is UIState.Loading -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(modifier = Modifier.size(40.dp))
                }
            }

            // jika datan berhasil diambil dari API
            is UIState.Success -> {
                // The safe cast yields null if the model is some other type, which then leads to
                // the error view below.
                val content = uiState.model as? VideoDetailData
                val videoData = content?.data

                // When videoData is non-null, content is also non-null because videoData was read
                // from it, so content!! below does not throw.
                if (videoData != null) {
                    // kirim event analytics ketoka video ditampilkan
                    LaunchedEffect(videoData) {
                        // Keyed on videoData, so view_content is sent once per loaded item rather
                        // than on each recomposition. For tags, titles "A" and "B" give "A,B",
                        // while a null tagging list yields the text "null".
                        analyticsViewModel.trackEvent(
                            eventName = "view_content",
                            params = mapOf(
                                "contentID" to videoData.id.toString(),
                                "title" to videoData.title.toString(),
                                "domain" to videoData.site.toString(),
                                "section" to videoData.sectionTitle.toString(),
                                "categories" to "",
                                "tags" to videoData.tagging?.joinToString(",") { it.title.toString() }.toString(),
                                "keywords" to videoData.subtitle.toString(),
                                "editor" to videoData.editorBy.toString(),
                                "writer" to "",
                                "host" to "",
                                "contentType" to if (isLive == true) "Live" else "Video",
                            )
                        )
                    }

                    // kirim info video saat ini ke parent screen
                    currentItem(videoData)

                    // komponen batas akses konten
                    ContentLimitation(appState)

                    // tampilan video youtube
                    (videoData.youtubeId ?: idYoutube)?.let {
                        // The youtubeId from the loaded data wins over the idYoutube argument; if
                        // both are null, no player is shown.
                        YoutubePlayer(it, LocalLifecycleOwner.current)
                    }

                    // tampilkan video artikel (komponen utama)
                    ArticleVideo(
                        modifier = Modifier.fillMaxSize(),
                        data = content!!,
                        adsEnable = showAdsVideo.value,
                        appState = appState,

                        // saat video terkait di klik
                        onLinkClicked = { link,_  ->
                            appState.navigateWithStack("DETAIL_VIDEO?url=$link")
                        },
                        onExtendArticle = { show ->
                            if (show) {
                                // onExtendArticle is a plain callback, so LaunchedEffect cannot be
                                // used and the event is launched in the app-wide scope instead. It
                                // is sent only when the description is opened, and unlike
                                // view_content it carries no host key.
                                appState.coroutineScope.launch {
                                    analyticsViewModel.trackEvent(
                                        eventName = "view_video_description",
                                        params = mapOf(
                                            "contentID" to videoData.id.toString(),
                                            "title" to videoData.title.toString(),
                                            "domain" to videoData.site.toString(),
                                            "section" to videoData.sectionTitle.toString(),
                                            "categories" to "",
                                            "tags" to videoData.tagging?.joinToString(",") { it.title.toString() }.toString(),
                                            "keywords" to videoData.subtitle.toString(),
                                            "editor" to videoData.editorBy.toString(),
                                            "writer" to "",
                                            "contentType" to if (isLive == true) "Live" else "Video"
                                        )
                                    )
                                }
                            }
                        },
                    )
                } else {
                    // Reached when the request succeeded but produced no usable data.
                    ErrorScreen(modifier = Modifier.fillMaxSize())
                }
            }

            // jika terjadi error saat fetching data
            else -> {
                // Reached for any state other than Loading or Success.
                ErrorScreen(modifier = Modifier.fillMaxSize())
            }
        }
    }
}
