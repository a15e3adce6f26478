/*
 * Shows search results, either for a typed query or for a tag, across five swipeable tabs: Berita,
 * Video, Short, TribunMe and Playlist. On first composition it stores a key in the view model and
 * starts a search. The view model's searchFilterResult then reports loading and a source, "search"
 * or "tag", and the source decides which layout is drawn. One pager state drives both the tab row
 * and the pager, and a separate tab-id string follows the current page and is handed to the video,
 * short and playlist lists. Leaving the screen hides the toaster, and a small helper renders HTML
 * through a classic TextView.
 */
package mobile.android.tribun.ui.screens.search

import android.net.Uri
import android.text.Html
import android.util.Log
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.auth.presentation.navigation.AuthRoute
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterState
import mobile.android.tribun.tribun_me.navigation.TribunMeRoute
import mobile.android.tribun.tribun_me.screen.post.utils.ResultType
import mobile.android.tribun.tribun_me.screen.search.SearchResultTribunMeScreen
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import mobile.android.tribun.ui.general.news.PrimaryRoundTabs
import mobile.android.tribun.ui.general.news.TabItem
import mobile.android.tribun.ui.screens.search.component.SearchNewsList
import mobile.android.tribun.ui.screens.search.component.SearchPlaylistList
import mobile.android.tribun.ui.screens.search.component.SearchShort
import mobile.android.tribun.ui.screens.search.component.SearchVideoList

/**
 * Hosts both result modes. sectionTo is the initial page index as a string, and a query of null or
 * "none" means the screen was opened for a tag rather than a text search.
 */
@Composable
fun SearchResultScreen(
    modifier: Modifier,
    viewModel: SearchViewModel,
    appState: DorvanoAppState,
    toasterState: TribunMeToasterState,
    postResult: ResultType,
    query : String? = "",
    tagAlias: String? = "",
    tagTitle: String? = "",
    sectionTo: String? = "0",
) {

    // A null or non-numeric sectionTo falls back to page 0, so "3" opens the TribunMe tab and
    // "abc" opens Berita.
    val sectionToInt = sectionTo?.toIntOrNull() ?: 0
    val pagerState = rememberPagerState(initialPage = sectionToInt)
    // Holds the tab id of the visible page. It only changes inside the page effect below, which
    // runs after composition, so on the very first frame it reads "berita" even when sectionTo
    // opens another page.
    var tabBarSelected by remember { mutableStateOf("berita") }
    val key by viewModel.tagAlias.collectAsState();
    // Recomposes the screen whenever the view model publishes a new isLoading or source value.
    val searchFilterResult by viewModel.searchFilterResult.collectAsState()

    // Keyed on Unit, so it runs once each time the screen enters composition and not on
    // recomposition. Later changes to query or tagTitle do not start a new search.
    LaunchedEffect(Unit) {
        // A missing query or "none" means the screen was opened for a tag
        if (query != null && query != "none") {
            // The raw query is stored with any '#' still in it. The '#' is removed only where the
            // search-mode layout reads searchKey.
            viewModel.searchKey = query
            viewModel.newSearch("search")
        } else {
            // When tagTitle is null, searchKey keeps whatever value the view model already held,
            // and the tag search starts anyway.
            if (tagTitle != null) {
                viewModel.searchKey = tagTitle
            }
            viewModel.newSearch("tag")
        }
    }
    // Re-keyed on currentPage, so every swipe or tab tap maps the page index to a tab id. This
    // order must match the tabs lists below; for example, page 2 gives "short", and any index past
    // 4 falls back to "berita".
    LaunchedEffect(pagerState.currentPage) {

        tabBarSelected = when (pagerState.currentPage) {
            0 -> {
                "berita"
            }
            1 -> {
                "video"
            }
            2 -> {
                "short"
            }
            3 -> {
                "tribunMe"
            }
            4 -> {
                "playlist"
            }
            else -> {
                "berita"
            }
        }
        Log.d("TESS","Called this ${tabBarSelected}")
    }


    // onDispose runs when the screen leaves composition, so a toast raised from the TribunMe tab
    // does not stay on screen after navigating away.
    DisposableEffect(Unit) {
        onDispose {
            toasterState.hide()
        }
    }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.background(androidx.compose.ui.graphics.Color.White)
    ) {
        Column(
            modifier = Modifier.background(androidx.compose.ui.graphics.Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // While loading, the column stays empty and only a log line is written. It also stays
            // empty when source is neither "tag" nor "search".
            if (searchFilterResult.isLoading) {
                Log.d("JOEL","Loading Search Result")
            } else if (searchFilterResult.source == "tag") {

                // Tag mode has no header line. Its lists receive tagAlias plus a true flag,
                // whereas search mode passes the stripped key plus false.
                val tabs = listOf(
                    TabItem("Berita", "berita"),
                    TabItem("Video", "video"),
                    TabItem("Short", "short"),
                    TabItem("TribunMe", "tribunMe"),
                    TabItem("Playlist", "playlist")
                )
                // The tab row and the pager share pagerState. Tapping a tab therefore scrolls the
                // pager, and swiping the pager moves the highlighted tab.
                PrimaryRoundTabs(tabItems = tabs, pagerState = pagerState)

                HorizontalPager(
                    count = tabs.size,
                    state = pagerState
                ) { page ->
                    when (tabs[page].id) {
                        "berita" -> {
                            SearchNewsList(
                                tagAlias, true, appState = appState
                            )
                        }
                        "video" -> {
                            SearchVideoList(tagAlias, true, appState = appState, tabBarSelected = tabBarSelected)
                        }
                        "short" -> {
                            SearchShort(
                                tagAlias, true, appState = appState, tabBarSelected = tabBarSelected,
                            )
                        }
                        "tribunMe" -> {
                            // The keyword here is tagTitle, not tagAlias. Unlike the search-mode
                            // version, no goToLikeRepostComment callback is passed.
                            SearchResultTribunMeScreen(
                                postResult = postResult,
                                toasterState = toasterState,
                                keyword = tagTitle.getValueOrEmpty(),
                                onNavigateToPreview = { section, data ->
                                    appState.navigate("TRIBUN_ME_PREVIEW?media=${data}&sectionTo=$section")
                                },
                                onNavigateToDetail = { postId ->
                                    appState.navigate("TRIBUN_ME_DETAIL?xid=${postId}")
                                },
                                onNavigateToProfile = { xid ->
                                    appState.navigate("TRIBUN_ME_PROFILE?id=$xid")
                                },
                                goToEditPost = { selectedPost, avatarUrl, username ->
                                    appState.navigate("TRIBUN_ME_POST?post_key=${selectedPost}&avatarUrl=${Uri.encode(avatarUrl)}&userName=${Uri.encode(username)}")
                                },
                                goToLogin = {
                                    appState.navigate( AuthRoute.Login.build())
                                }
                            )
                        }
                        "playlist" -> {
                            SearchPlaylistList(tagAlias, true, appState = appState, tabBarSelected = tabBarSelected)
                        }
                        else -> {}
                    }
                }

            } else if (searchFilterResult.source == "search") {

                val tabs = listOf(
                    TabItem("Berita", "berita"),
                    TabItem("Video", "video"),
                    TabItem("Short", "short"),
                    TabItem("TribunMe", "tribunMe"),
                    TabItem("Playlist", "playlist")
                )
                PrimaryRoundTabs(tabItems = tabs, pagerState = pagerState)
                // Every '#' is removed, not only a leading one, so "#pemilu" and "pe#milu" both
                // become "pemilu". This value is both displayed and passed to the lists.
                val strippedKey = viewModel.searchKey.replace("#","")
                val max = 100
                // Caps only the label. A 150-character key shows its first 100 characters plus an
                // ellipsis, while the lists still receive all 150 characters.
                val displayed = if (strippedKey.length > max) strippedKey.take(max) + "…" else strippedKey

                Text(
                    text = buildAnnotatedString {
                        // The label is a plain prefix followed by the key in bold inside double
                        // quotes.
                        append("Menampilkan semua tentang ")
                        withStyle(
                            style = SpanStyle(fontWeight = FontWeight.Bold)
                        ) {
                            append("\"$displayed\"")
                        }
                    },
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                    fontSize = 14.sp,
                )



                // Same five-page layout as tag mode, keyed by the same tab ids, so the page-to-id
                // mapping in the effect above applies here too.
                HorizontalPager(
                    count = tabs.size,
                    state = pagerState
                ) { page ->
                    when (tabs[page].id) {
                        "berita" -> {
                            SearchNewsList(
                                strippedKey, false, appState = appState
                            )
                        }
                        "video" -> {
                            SearchVideoList(strippedKey, false, appState = appState, tabBarSelected = tabBarSelected)
                        }
                        "short" -> {
                            SearchShort(
                                strippedKey, false, appState = appState, tabBarSelected = tabBarSelected
                            )
                        }
                        "tribunMe" -> {
                            // The keyword is the raw query, which may still contain '#', unlike
                            // strippedKey used by the other tabs. In the edit-post route,
                            // avatarUrl and username go through Uri.encode so characters such as
                            // '&' or '?' cannot split the query string. Post ids and media data
                            // are inserted unencoded. The like/repost/comment route is built
                            // through TribunMeRoute and sent straight to navController rather than
                            // appState.navigate.
                            SearchResultTribunMeScreen(
                                postResult = postResult,
                                toasterState = toasterState,
                                keyword = query.getValueOrEmpty(),
                                onNavigateToPreview = { section, data ->
                                    appState.navigate("TRIBUN_ME_PREVIEW?media=${data}&sectionTo=$section")
                                },
                                onNavigateToDetail = { postId ->
                                    appState.navigate("TRIBUN_ME_DETAIL?xid=${postId}")
                                },
                                onNavigateToProfile = { xid ->
                                    appState.navigate("TRIBUN_ME_PROFILE?id=$xid")
                                },
                                goToLikeRepostComment = { postXId, tab ->
                                    appState.navController.navigate(TribunMeRoute.LikeRepostComment.createRoute(postXId, tab))
                                },
                                goToEditPost = { selectedPost, avatarUrl, username ->
                                    appState.navigate("TRIBUN_ME_POST?post_key=${selectedPost}&avatarUrl=${Uri.encode(avatarUrl)}&userName=${Uri.encode(username)}")
                                },
                                goToLogin = {
                                    appState.navigate( AuthRoute.Login.build())
                                }
                            )
                        }
                        "playlist" -> {
                            SearchPlaylistList(strippedKey, false, appState = appState, tabBarSelected = tabBarSelected)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}

/**
 * Renders an HTML string in a full-width TextView. The factory runs only when the view is created
 * and there is no update block, so a later change to htmlText on the same view is not shown.
 */
@Composable
fun HtmlTextDisplay(htmlText: String, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context ->
            TextView(context).apply {

                // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks.
                // This overload needs API level 24 or higher.
                text = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
                // setTextSize with a bare float uses scaled pixels, so this text follows the
                // user's font-size setting.
                textSize = 18f
            }
        },
        modifier = modifier.fillMaxWidth()
    )
}
