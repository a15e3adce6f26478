/*
 * Renders a news article detail screen in Jetpack Compose and hosts social media embeds in Android
 * WebViews. When the status is "success", ArticleScreen builds a flat list of DetailItemUIModel
 * entries from the article and data, then walks it in order and hands each entry to a matching
 * widget by its viewType. Related articles come after it, below a row of category chips built from
 * DetailViewModel.ExtraNewsCategory. Comments are requested through viewModel.callComment in a
 * LaunchedEffect, and the comment slot redraws from viewModel.comUiState, which that request is
 * expected to drive.
 */
package mobile.android.tribun.ui.general.read

import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.lansato.mszprogressindicator.progressindicator.LineScalePulseOutProgressIndicator
import mobile.android.tribun.UIState
import mobile.android.tribun.model.Article
import mobile.android.tribun.model.Data
import mobile.android.tribun.model.DetailItemUIModel
import mobile.android.tribun.model.Komentar
import mobile.android.tribun.model.News
import mobile.android.tribun.model.ReplyItem
import mobile.android.tribun.ui.general.ItemNews
import mobile.android.tribun.ui.general.ToggleChip
import mobile.android.tribun.viewmodels.DetailViewModel

/**
 * The whole screen is one vertically scrolling Column, so every item, including the WebViews, is
 * composed at once rather than lazily.
 */
@Composable
fun ArticleScreen(
    modifier: Modifier,
    data: Data,
    article: Article,
    status: String,
    photo: String?,
    viewModel: DetailViewModel,
    onLinkClicked : (String, String) -> Unit,
    onNewsSelected: (News) -> Unit,
    onFullComment: (String) -> Unit,
    onCommentMenu: (Komentar) -> Unit,
    onCommentMenureply: (Komentar, ReplyItem) -> Unit,
    onCallback: (String) -> Unit
    ){

    // Used below only to mark which category chip appears selected.
    val selectedCategory = viewModel.selectedCategory.value
    // Read on each composition; only the NATIVE_COMMENT slot branches on it.
    val comUiState = viewModel.comUiState

    // The match is exact and case-sensitive, so any other status shows only the fallback text,
    // while the LaunchedEffect at the end still runs in both branches.
    if (status.equals("success")) {

        // The list is rebuilt on every recomposition, and the order of the adds below is the order
        // on screen.
        val listDetailItemUIModel = arrayListOf<DetailItemUIModel>()

        article.toTopInfoModel()?.let {
            listDetailItemUIModel.add(it)
        }

        // A null photo adds no Header item at all, so the HEADER branch below never runs.
        if (photo != null) {
            // "none" falls back to a default header image
            listDetailItemUIModel.add(DetailItemUIModel.Header(
                photo = if(photo == "none") "https://images.example/default-header.jpg" else photo,
                caption = article.value, site = article.mediaCaption)
            )
        }

        article.toContentUIModel()?.let {
            listDetailItemUIModel.addAll(it)

        }

        article.toAuthorInfoModel()?.let {
            listDetailItemUIModel.add(it)
        }
        // The tags entry and the comment placeholder are always appended, so these two slots
        // follow the author info even when their data is empty.
        listDetailItemUIModel.add(data.toTagsModel())
        listDetailItemUIModel.add(DetailItemUIModel.NativeComment())

        val relatedArticle = data.toRelatedArticle()
        val listRelated = relatedArticle.getListArticle()
        Log.d("RELATED", "isi related -> ${relatedArticle.getListArticle()?.size}")

        Column(modifier = modifier.fillMaxWidth().padding(8.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment= Alignment.Start) {

            // Each branch casts to the subclass tied to that viewType, so an item whose viewType
            // does not match its class would throw a ClassCastException here.
            listDetailItemUIModel.forEach() {

                if (it.viewType == DetailItemUIModel.ViewType.TOP_INFO.intValue) {
                    TitleArticle(data = (it as DetailItemUIModel.TopInfo))
                } else if (it.viewType == DetailItemUIModel.ViewType.HEADER.intValue) {
                    // The photo URL is recomputed from the parameter with the same "none" fallback
                    // rather than read back from the Header item.
                    if (photo != null)
                        WidHeader(if (photo == "none") "https://images.example/default-header.jpg" else photo, (it as DetailItemUIModel.Header).getCaption(), it.getSite())
                } else if (it.viewType == DetailItemUIModel.ViewType.CONTENT.intValue) {
                    // Content entries with null text are skipped; data.site and onLinkClicked are
                    // passed so the widget can turn links in the text into callbacks.
                    if ((it as DetailItemUIModel.Content).contentText != null)
                        WidContent(it, it.getTypeContent(), data.site, makeLinkClickable = onLinkClicked)
                } else if (it.viewType == DetailItemUIModel.ViewType.IMAGE.intValue) {
                    val urlimage = (it as DetailItemUIModel.Image).getImageUrl()
                    if (urlimage != null){
                        WidImage(urlImage = urlimage, caption = it.getCaption())
                    }
                } else if (it.viewType == DetailItemUIModel.ViewType.EMBED.intValue) {

                    val websocmed = (it as DetailItemUIModel.WebSocialMedia).getUrl()
                    val typesocmed = it.getTypeSosmed()

                    if(websocmed != null){
                        Log.d("SOSMED", "ada sosmed $websocmed, $typesocmed")
                        // Every embed type other than TIKTOK, including unknown ones, goes to the
                        // Instagram-style WebView.
                        if (typesocmed == Article.SOSMED.TIKTOK) {
                            WebViewEmbedTiktok(websocmed)
                        } else {
                            WebViewEmbedIG(websocmed)
                        }
                    }
                } else if (it.viewType == DetailItemUIModel.ViewType.VIDEO.intValue) {

                    Log.d("YOUTUBE", (it as DetailItemUIModel.Video).getUrl().toString())
                    // The video id is the last path segment of the URL
                    val videoId = it.getUrl()?.substring((it.getUrl()?.lastIndexOf('/')
                        ?: -1) + 1)
                    Log.d("YOUTUBE after", videoId.toString())

                    if (videoId != null) {
                        WebVideo(videoId, Modifier, LocalLifecycleOwner.current)
                    }
                } else if (it.viewType == DetailItemUIModel.ViewType.AUTHOR_INFO.intValue) {
                    WidAuthor(
                        (it as DetailItemUIModel.ArticleInfo).getEditor(),
                        it.getPenulis()
                    )
                } else if (it.viewType == DetailItemUIModel.ViewType.LIST_TAG.intValue){
                    // The non-null assertion relies on getList() returning the same non-null value
                    // on its second call.
                    if ((it as DetailItemUIModel.TagList).getList() != null){
                        WidTags(lsTag = it.getList()!!)
                    }

                } else if (it.viewType == DetailItemUIModel.ViewType.NATIVE_COMMENT.intValue){
                    // Loading shows a progress indicator, SuccessComment shows the list held in
                    // viewModel.lsComment, and any other state, including errors, shows the "Belum
                    // ada komen" text.
                    if (comUiState is UIState.Loading){
                        Row(modifier = Modifier
                            .padding(8.dp)
                            .fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top){
                            LineScalePulseOutProgressIndicator(
                                modifier = Modifier.padding(8.dp),
                                color = Color.LightGray,
                                cornerRadius = 4.dp
                            )
                        }
                    } else if (comUiState is UIState.SuccessComment){
                        // The full-comment callback forwards article.moreLink, the same value used
                        // to fetch the comments.
                        WidComment(Modifier, viewModel.lsComment, {
                            onFullComment(
                                article.moreLink
                            )
                        }, onCommentMenu, onCommentMenureply, onCallback)

                    } else {
                        Text("Belum ada komen")
                    }
                }

            }

            // The chips and related items appear only when the list is non-null; an empty list
            // still shows the chip row with no items under it.
            if(listRelated != null){

                val listCategory = enumValues<DetailViewModel.ExtraNewsCategory>()

                LazyRow (modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)){
                    items(listCategory.size, contentType = { null }) { index ->
                        val category = listCategory[index]

                        // Both chip callbacks are empty, so tapping a chip here does not change
                        // selectedCategory.
                        ToggleChip(
                            category = category.value,
                            isSelected = selectedCategory == category,
                            onSelectToggleChanged = { },
                            onExecuteSearch = { }
                        )
                    }
                }

                listRelated.forEach() {
                    // Only entries whose contentType is exactly "article" are listed; others are
                    // skipped.
                    if (it.contentType.equals("article")) {
                        ItemNews(
                            news = it,
                            modifier = Modifier,
                            onClick = onNewsSelected
                        )
                    }
                }
            }

        }
    } else {
        Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment= Alignment.Start) {
            Text(text = "STATUS TDK SUKSES")
        }
    }

    // Keyed on headLine, so comments are fetched on first composition and again only when the
    // headline changes, even though the request uses moreLink.
    LaunchedEffect(
        key1 = article.headLine,
        block = { viewModel.callComment(article.moreLink)})

}

/**
 * The default clients are new instances on every call that does not pass its own.
 */
@Composable
fun WebViewEmbedTiktok(
    url: String,
    webViewClient: WebViewClient = WebViewClient(),
    webChromeClient: WebChromeClient = WebChromeClient(),
) {
    // factory builds the WebView once; update loads the url after creation and again on
    // recompositions that carry a different url.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // With overview mode and a wide viewport, the scale of 1 starts the page fully
                // zoomed out so the embed fits the screen width.
                setInitialScale(1)
                this.webChromeClient = webChromeClient
                this.webViewClient = webViewClient

                settings.apply {
                    javaScriptEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    pluginState = WebSettings.PluginState.ON_DEMAND
                    loadWithOverviewMode = true
                    useWideViewPort = true
                }
            }
        },
        modifier = Modifier
            .fillMaxWidth(),
        update = { webview ->
            webview.loadUrl(url)
        }
    )
}

@Composable
fun WebViewEmbedIG(
    url: String,
    webViewClient: WebViewClient = WebViewClient(),
    webChromeClient: WebChromeClient = WebChromeClient(),
) {
        // The view is fixed at 400dp tall, so taller embeds scroll inside the WebView instead of
        // growing the column.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    setInitialScale(1)
                    this.webChromeClient = webChromeClient
                    this.webViewClient = webViewClient

                    // The WebView is drawn in a hardware layer.
                    setLayerType(View.LAYER_TYPE_HARDWARE, null)

                    settings.apply {
                        // Every request from this WebView sends this fixed mobile browser user
                        // agent in place of the WebView's default one.
                        userAgentString = "Mozilla/5.0 (Linux; Android 4.1.1; HTC One X Build/JRO03C) AppleWebKit/537.31 (KHTML, like Gecko) Chrome/26.0.1410.58 Mobile Safari/537.31"
                        javaScriptEnabled = true
                        loadWithOverviewMode = true
                        setGeolocationEnabled(false)
                        // Keeps the WebView from taking focus when it loads, so the surrounding
                        // column keeps its focus and scroll position.
                        setNeedInitialFocus(false)
                        // The cache is bypassed, so the embed is fetched from the network on each
                        // load.
                        cacheMode = WebSettings.LOAD_NO_CACHE
                        useWideViewPort = true
                    }
                }
            },
            modifier = Modifier
                .height(400.dp),
            update = { webview ->
                webview.loadUrl(url)
            }
        )

}
