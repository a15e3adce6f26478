/*
 * Compose UI for writing a new post or editing an existing one, backed by a PostViewModel whose
 * flows are collected into state and read throughout the layout. The model is filled once from the
 * incoming post, and a separate effect started once watches the UI state and reports the outcome
 * through onPostClick. Text edits go to the model through PostTextUpdater, while media, tags and
 * location come back from the model as state and are drawn below the input. Leaving through system
 * back or cancel can open a discard sheet first. PostEditableMedia draws one media thumbnail,
 * LoadingOverlay blocks the screen during submission, and two modifiers draw divider lines.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.video.videoFrameMillis
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.components.TribunMeAvatarIcon
import mobile.android.tribun.tribun_me.components.TribunMeModalBottomSheet
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.screen.post.component.PostBottomBar
import mobile.android.tribun.tribun_me.screen.post.component.PostInputComponent
import mobile.android.tribun.tribun_me.screen.post.component.PostLocationComponent
import mobile.android.tribun.tribun_me.screen.post.component.PostTopBar
import mobile.android.tribun.tribun_me.screen.post.component.tag.PostTagComponent
import mobile.android.tribun.tribun_me.screen.post.component.tag.Wrapper
import mobile.android.tribun.tribun_me.screen.post.model.MediaUploadItem
import mobile.android.tribun.tribun_me.screen.post.utils.MediaType
import mobile.android.tribun.tribun_me.screen.post.utils.ResultType

@Composable
fun PostScreen(
    modifier: Modifier = Modifier,
    userName: String,
    avatarUrl: String,
    post: Post?,
    backStackEntry: NavBackStackEntry,
    onPostClick: (ResultType, Boolean) -> Unit,
    onBackClick: () -> Unit,
    onNavigateToMediaPicker: (MediaType) -> Unit,
    onNavigateToLocationSelector: () -> Unit,
    onNavigateToTagsSelector: () -> Unit,
) {
    // Passing backStackEntry ties the view model to that navigation entry, so its state lives as
    // long as the entry and survives recomposition and configuration changes.
    val model = hiltViewModel<PostViewModel>(backStackEntry)
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val text = model.text.collectAsStateWithLifecycle()
    val mediaNames = model.mediaNames.collectAsStateWithLifecycle()
    val mediaUploadItems = model.mediaUploadItems.collectAsStateWithLifecycle()
    val location = model.location.collectAsStateWithLifecycle()
    val tags = model.tags.collectAsStateWithLifecycle()
    val isPostEdited = model.isPostEdited.collectAsStateWithLifecycle()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Wrapping the check in derivedStateOf means readers recompose only when the boolean flips,
    // not on every change to the upload map. An empty map gives false.
    val isUploadOngoing = remember { derivedStateOf{mediaUploadItems.value.values.any { it.isUploading }} }
    val showBottomSheet = remember{ mutableStateOf(false) }
    // canPost is recomputed only when one of the listed keys changes, and picks one of three
    // rules. A new post with no media needs non-empty text. A new post with media may have empty
    // text. An existing post must have been edited. Every case also needs the state's button flag
    // and no upload in progress. For example, a new post with one media name, empty text, the flag
    // on and nothing uploading gives true.
    val canPost = remember(uiState.value.isPostBtnEnabled, isUploadOngoing.value, isPostEdited.value, post, mediaNames.value, text.value){
        if (post == null && mediaNames.value.isEmpty()) {
            uiState.value.isPostBtnEnabled && !isUploadOngoing.value && text.value.isNotEmpty()
        } else if (post == null) {
            uiState.value.isPostBtnEnabled && !isUploadOngoing.value
        } else {
            uiState.value.isPostBtnEnabled && !isUploadOngoing.value && isPostEdited.value
        }
    }

    // Keyed on Unit, so the model is populated from post only when this screen first enters
    // composition, not on later recompositions.
    LaunchedEffect(Unit) {
        model.populatePostContent(post)
    }

    // System back closes the keyboard first. Unsaved text or media, or unsaved changes to an
    // existing post, opens the discard sheet instead of leaving the screen.
    BackHandler {
        // Hide keyboard upon back action

        keyboardController?.hide()
        // For an existing post only the edited flag decides. For a new post any text or any media
        // counts. Opening an unchanged existing post and pressing back therefore calls onBackClick
        // directly without the sheet.
        if (if (post != null) isPostEdited.value else text.value.isNotEmpty() || mediaNames.value.isNotEmpty()) {
            showBottomSheet.value = true
        } else {
            onBackClick()
        }
    }

    // Perform an action for UI State
    Wrapper {
        // The application context is taken from the local context and passed on instead of the
        // composition's own context.
        val context = LocalContext.current
        val application = context.applicationContext
        // Started once, and given the uiState State holder itself rather than its current value,
        // so the observer can read later values as they change.
        LaunchedEffect(Unit) {
            observePostResult(
                uiState = uiState,
                initialPost = post,
                postViewModel = model,
                appContext = application,
                onPostClick = onPostClick
            )
        }
    }

    // Overlay Post Screen
    Box {
        // The Scaffold sits inside an outer Box so that the error toast added after it is drawn on
        // top of the whole screen, bars included.
        Scaffold(
            modifier = modifier,
            topBar = {
                PostTopBar(
                    modifier =  Modifier
                        .background(Color.White)
                        .drawBottomBorder()
                        .padding(horizontal = 16.dp)
                        .padding(
                            top = 16.dp,
                            bottom = 8.dp
                        ),
                    positiveBtnTitle = if (post != null) "Selesai" else "Post",
                    isPostBtnEnabled = canPost,
                    onCancelClick = PostScreenBackClick(
                        keyboardController = keyboardController,
                        onBackClick = onBackClick,
                        text = text,
                        isPostEdited = isPostEdited,
                        showBottomSheet = showBottomSheet
                    ),
                    onPositiveClick = PostScreenSubmitClick(
                        keyboardController = keyboardController,
                        postViewModel = model,
                        initialPost = post
                    )
                )
            },
            bottomBar = {
                PostBottomBar(
                    modifier = Modifier
                        .drawTopBorder()
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    isPostBtnEnabled = canPost,
                    isImageAndVideoBtnEnabled = uiState.value.isAllowedToAddMedia,
                    textProvider = PostScreenTextProvider(text),
                    onMediaClick = onNavigateToMediaPicker,
                    onLocationClick = onNavigateToLocationSelector,
                    onFigureClick = onNavigateToTagsSelector
                )
            },
            containerColor = Color.White
        ) { padding ->
            Box(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
            ) {
                Column(
                    modifier = Modifier
                        .verticalScroll(state = rememberScrollState()),
                ) {
                    // Derived so this column reacts only when the tag list switches between empty
                    // and non-empty.
                    val _isTagEmpty = remember {
                        derivedStateOf { tags.value.isEmpty() }
                    }
                    Row(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp)
                            .background(Color.White),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        TribunMeAvatarIcon(
                            userName = userName,
                            avatarUrl = avatarUrl,
                            avatarSize = 32.dp
                        )
                        // The text provider is remembered against the text State, so the same
                        // provider instance is reused across recompositions of this row.
                        PostInputComponent(
                            modifier = Modifier
                                .background(Color.White)
                                .padding(end = 16.dp, bottom = 16.dp),
                            textProvider = remember(text) { PostScreenTextProvider(text) },
                            onTextChanged = PostTextUpdater(model),
                            autoFocus = true
                        )
                    }
                    // The 56dp start padding lines the thumbnails up with the text input: 16dp row
                    // padding plus the 32dp avatar plus 8dp spacing gives 56.
                    LazyRow(
                        modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                        contentPadding = PaddingValues(start = 56.dp, end = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // MediaItemsContent returns a value that is then invoked with this
                        // LazyRow's scope, and that call emits the media items.
                        MediaItemsContent(
                            mediaNames = mediaNames,
                            mediaUploadItems = mediaUploadItems,
                            postViewModel = model
                        )(this)
                    }
                    // Tapping the tag section reopens the tag selector so the selection can be
                    // changed.
                    if(!_isTagEmpty.value) {
                        PostTagComponent(
                            modifier = Modifier
                                .padding(vertical = 16.dp, horizontal = 0.dp)
                                .padding(
                                    start = 32.dp,
                                    end = 16.dp
                                )
                                .clickable(onClick = onNavigateToTagsSelector),
                            selectedTags = tags.value
                        )
                    }
                    // The location section is shown only when a location is set, and tapping it
                    // reopens the location selector.
                    if(location.value != null) {
                        PostLocationComponent(
                            modifier = Modifier
                                .padding(vertical = 16.dp, horizontal = 0.dp)
                                .padding(
                                    start = 32.dp,
                                    end = 16.dp
                                )
                                .clickable(onClick = onNavigateToLocationSelector),
                            location = location.value!!.name
                        )
                    }
                }

                // Bottom sheet
                TribunMeModalBottomSheet<Unit>(
                    isSheetVisible = showBottomSheet.value,
                    onDismiss = HideBottomSheetOnDismiss(showBottomSheet)
                ) {
                    // The content is invoked with the outer padded Box scope, this@Box, not with
                    // the sheet's own scope.
                    PostBottomSheetContent(
                        showBottomSheet = showBottomSheet,
                        onBackClick =onBackClick
                    )(this@Box)
                }

                // Shown only while the result type is LOADING, and it disappears as soon as the
                // state moves on.
                if (uiState.value.resultType == ResultType.LOADING) {
                    LoadingOverlay()
                }
            }
        }

        // Handle globally on top of the screen
        Wrapper {
            // The visibility check runs inside derivedStateOf, so any state it reads is tracked
            // and the toast recomposes only when the result changes.
            val _isOverlayVisible = remember {
                derivedStateOf {
                    UploadErrorVisible(uiState = uiState)()
                }
            }
            // Fades the upload error toast in and out instead of switching it abruptly.
            AnimatedVisibility(visible = _isOverlayVisible.value, enter = fadeIn(), exit = fadeOut()) {
                UploadErrorToast(uiState = uiState)(this)
            }
        }
    }
}

/**
 * Draws a single media thumbnail filling its modifier bounds. While the item uploads it shows a
 * centred spinner. Once uploading stops it shows a play badge for non-images and a delete button
 * that calls onDeleteMedia. A null item draws nothing.
 */
@Composable
fun PostEditableMedia(
    modifier: Modifier = Modifier,
    item: MediaUploadItem?,
    onDeleteMedia: () -> Unit
) {
    if(item == null) return
    val context = LocalContext.current
    Box(
        modifier = modifier
    ) {
        // These remember calls have no key, so file and isImage keep the values from this slot's
        // first composition even if a different item is passed in later.
        val file = remember { item.media }
        val isImage = remember { file.isImage() }
        AsyncImage(
            model = remember(file.id) {
                // The request is rebuilt only when the media id changes. For videos,
                // videoFrameMillis(1000) makes the thumbnail the frame at one second. Crossfade
                // softens the switch from empty to the loaded image.
                ImageRequest.Builder(context)
                    .data(file.uri)
                    .videoFrameMillis(1000)
                    .crossfade(true)
                    .build()
            },
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The spinner overlays the thumbnail for as long as the item is flagged as uploading.
        if(item.isUploading) Box(
            modifier = Modifier
                .align(Alignment.Center),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
        // The play badge marks videos and other non-image media, and is hidden during upload so it
        // doesn't sit under the spinner.
        if (!isImage && !item.isUploading) Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(Color(0xFF0066B3))
                .border(
                    width = 1.4.dp,
                    brush = SolidColor(Color.White),
                    shape = CircleShape
                )
                .align(Alignment.Center),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_play),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        horizontal = 14.dp,
                        vertical = 13.dp
                    )
                    .size(15.dp),
                tint = Color.White,
            )
        }
        // The delete button exists only when no upload is running, so media cannot be removed
        // partway through an upload.
        if(!item.isUploading) Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 8.dp, end = 8.dp)
                .clip(CircleShape)
                .background(Color(0xFF25282B).copy(alpha = 0.5f))
                .clickable(onClick = onDeleteMedia),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_cancel),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .padding(4.dp)
            )
        }
    }
}


/**
 * Full-screen dimmed spinner shown in a dialog. The empty onDismissRequest and both disabled
 * dismiss flags mean neither back nor an outside tap closes it, so the user stays on the screen
 * until the loading state ends.
 */
@Composable
private fun LoadingOverlay(
    modifier: Modifier = Modifier
) {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.3f)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = Color.White
            )
        }
    }
}

// Draws a thin divider line along the bottom edge
fun Modifier.drawBottomBorder(): Modifier = this.drawBehind {
    // The stroke is one dp converted to pixels, so the line keeps the same physical thickness on
    // every screen density.
    val strokeWidth = 1.dp.toPx()
    // The line is centred half a stroke above the bottom edge so the whole stroke stays inside the
    // bounds. With a 1dp stroke at density 2 (2px) and a height of 100px, y is 99 and the stroke
    // covers pixels 98 to 100.
    val y = size.height - strokeWidth / 2
    drawLine(
        color = Color.LightGray,
        start = Offset(0f, y),
        end = Offset(size.width, y),
        strokeWidth = strokeWidth
    )
}

// Draws a thin divider line along the top edge
fun Modifier.drawTopBorder(): Modifier = this.drawBehind {
    val strokeWidth = 1.dp.toPx()
    // Half a stroke below the top edge keeps the full stroke inside the bounds. With a 2px stroke,
    // y is 1 and the stroke covers pixels 0 to 2.
    val y = strokeWidth / 2
    drawLine(
        color = Color.LightGray,
        start = Offset(0f, y),
        end = Offset(size.width, y),
        strokeWidth = strokeWidth
    )
}
