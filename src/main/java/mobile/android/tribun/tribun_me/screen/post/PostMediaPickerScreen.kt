/*
 * Shows a grid of gallery images or videos that the user can pick from and add to a post, with a
 * take-photo tile first in image mode. Post-wide state, including the names of media already on
 * the post, comes from a PostViewModel tied to the back stack entry. Fetching, paging and the
 * current selection live in a PostMediaPickerViewModel tied to the current ViewModelStoreOwner. On
 * first composition it asks for gallery permission and loads the first page; a denial sets
 * errorType, which swaps the grid for a message that opens the permission settings. Returning to
 * the screen with the permission granted retries the load and clears the error.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.screen.post.component.PostDeniedAccessText
import mobile.android.tribun.tribun_me.screen.post.component.PostTopBar
import mobile.android.tribun.tribun_me.screen.post.model.ErrorType
import mobile.android.tribun.tribun_me.screen.post.utils.MediaType
import mobile.android.tribun.tribun_me.screen.post.utils.PostImageUriHandler
import mobile.android.tribun.tribun_me.screen.post.utils.PostPermissionManager
import mobile.android.tribun.tribun_me.screen.post.viewmodel.PostMediaPickerViewModel
import mobile.android.tribun.tribun_me.utils.DisposableEffectWithLifeCycle
import mobile.android.tribun.tribun_me.utils.pagination.PaginationLazyGrid
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState

/**
 * Used as both the grid column count and the divisor for the loading item's size: a 360dp-wide
 * screen gives 360 / 3 = 120dp.
 */
private const val MAX_ITEM_GRID: Int = 3

/**
 * Passed both as the format argument of the denied-access message and as the span to bold, so the
 * two always match.
 */
private const val TEXT_TO_BOLD: String = "Izinkan Sekarang"

/**
 * The PostViewModel is taken from backStackEntry, so media confirmed here reaches whatever else
 * reads that entry's view model.
 */
@Composable
fun PostMediaPickerScreen(
    modifier: Modifier = Modifier,
    backStackEntry: NavBackStackEntry,
    mediaType: MediaType,
    onBackClick: () -> Unit
) {
    // The application context is the one handed to the URI handler, the permission manager and the
    // resume-time permission check.
    val context =
        LocalContext.current.applicationContext
    val postViewModel = hiltViewModel<PostViewModel>(backStackEntry)
    // Scoped to the current owner rather than backStackEntry, so fetched pages and the selection
    // belong to this picker only.
    val mediaPickerViewModel = hiltViewModel<PostMediaPickerViewModel>(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    )

    // Holds the URI strings of media already on the post; it marks items as preselected and counts
    // toward the selection limit.
    val postMediaNames by postViewModel.mediaNames.collectAsStateWithLifecycle()

    // Saved across recreation; null shows the grid, any other value shows the matching
    // denied-access message.
    var errorType: ErrorType? by rememberSaveable { mutableStateOf<ErrorType?>(null) }
    // Keeps the URI created before the camera launches, so the camera result callback can read it
    // back.
    val imageUriHandler = remember(context) { PostImageUriHandler(context) }
    val paginationState by mediaPickerViewModel.paginationState.collectAsStateWithLifecycle()
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Stays 0.dp until the launched effect sets it from the screen width.
    var loadingSizeDp by remember {
        mutableStateOf(0.dp)
    }

    val mediaFiles by mediaPickerViewModel.fetchedMedias.collectAsStateWithLifecycle()

    val selectedMedias by mediaPickerViewModel.selectedMedias.collectAsStateWithLifecycle()

    // Enables the Add button only while at least one media item is selected.
    val isPostBtnEnabled by remember {
        derivedStateOf {
            selectedMedias.isNotEmpty()
        }
    }

    // Caps selected plus saved media below 4: with 2 saved and 1 selected, 3 < 4 allows more; with
    // 2 and 2, 4 < 4 blocks further picks.
    val isAllowedToAddMore by remember {
        derivedStateOf {
            selectedMedias.count() + postMediaNames.count() < 4
        }
    }
    val permissionManager = remember { PostPermissionManager(context) }
    val imageAndVideoPermissionLaunchers =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionsResult ->
            // A gallery permission missing from the result ends the handling here
            val isGranted = permissionsResult.values.all { it }
            // True when any gallery permission has no entry in the result map, whatever the other
            // entries say.
            val isAtLeastOnePermissionDenied =
                permissionManager.galleryPermissionList.any { permission ->
                    !permissionsResult.containsKey(permission)
                }
            if (isAtLeastOnePermissionDenied) {
                // Within that early exit, an error is shown only if a returned entry is denied; an
                // empty result map gives all() == true, so nothing is set and no fetch starts.
                if (!isGranted) {
                    errorType = ErrorType.GALLERY
                }
                return@rememberLauncherForActivityResult
            }
            if (isGranted) {
                // The media type is set again here before fetching, so the first page matches the
                // screen's mode.
                mediaPickerViewModel.mediaType = mediaType
                mediaPickerViewModel.fetchDataForTheFirstTime()
            } else {
                errorType = ErrorType.GALLERY
            }
        }

    // The camera writes into the URI created just before launch.
    val takePictureLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { isSuccess ->
            val imageUri = imageUriHandler.imageUri
            if (isSuccess) {
                val mediaFile =
                    mediaPickerViewModel.convertCameraResultToMediaFile(imageUri)
                if (mediaFile == null) {
                    onBackClick()
                    return@rememberLauncherForActivityResult
                }
                // The photo goes to the picker view model, given the count of saved media, and
                // straight to the post view model, and the picker then closes, so a photo skips
                // the Add button.
                mediaPickerViewModel.addMediaBasedOnExistingPostSize(
                    mediaFile,
                    savedMediasSize = postMediaNames.count()
                )
                postViewModel.validateSizeAndAddMediaIfValid(
                    listOf(mediaFile)
                )
                onBackClick()
            } else {
                // A cancelled or failed capture passes the unused URI to deleteImageUri.
                imageUriHandler.deleteImageUri()
            }
        }

    val cameraPermissionLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // A fresh URI is created for each capture; the let skips the launch if none could
                // be made.
                imageUriHandler.createImageUri()
                imageUriHandler.imageUri?.let { imageUri ->
                    takePictureLauncher.launch(imageUri)
                }
            } else {
                errorType = ErrorType.CAMERA
            }
        }
    // Only gallery permissions are checked, so a CAMERA error is also cleared once gallery access
    // is held.
    DisposableEffectWithLifeCycle(
        onResume = {
            val isGalleryPermissionsGranted =
                permissionManager.hasPermissions(context, permissionManager.galleryPermissionList)
            if (errorType != null && isGalleryPermissionsGranted) {
                // Retry runs only when an error is showing, e.g. after the user comes back from
                // the settings screen.
                mediaPickerViewModel.retry()
                errorType = null
            }
        }
    )

    // Keyed on Unit, so it runs once when the screen enters composition.
    LaunchedEffect(key1 = Unit) {
        mediaPickerViewModel.mediaType = mediaType
        // Example: screenWidthDp 411 / 3f gives 137dp for the loading row.
        loadingSizeDp = (configuration.screenWidthDp / MAX_ITEM_GRID.toFloat()).dp

        // The launcher's callback fetches after a grant; the trailing lambda is the fetch path
        // handed to the permission manager next to it.
        permissionManager.requestGalleryPermission(
            selectMultipleImagePermissionLauncher = imageAndVideoPermissionLaunchers
        ) {
            mediaPickerViewModel.fetchDataForTheFirstTime()
        }
    }

    Column(
        modifier = modifier
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PostTopBar(
            modifier = Modifier
                .background(Color.White)
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 8.dp),
            positiveBtnTitle = stringResource(R.string.action_add),
            isPostBtnEnabled = isPostBtnEnabled,
            onCancelClick = onBackClick,
            onPositiveClick = {
                val mediaFiles = selectedMedias.toList().sortedBy { it.second }.map { it.first }
                postViewModel.validateSizeAndAddMediaIfValid(mediaFiles)
                onBackClick()
            }
        )
        // The grid and its pagination exist only in the null branch, so no page loads are
        // triggered while an error is shown.
        when (errorType) {
            null -> {
                val listState = rememberLazyGridState()
                val isPaginating by remember {
                    derivedStateOf {
                        paginationState == PaginationState.Paginating
                    }
                }
                // Counts the add-photo tile that only image mode places ahead of the media, passed
                // as additionalItemCount.
                val scrollTo = if (mediaType == MediaType.IMAGE) 1 else 0
                // State is read through a lambda so each check sees the latest value; loadData
                // asks the view model for the next page.
                PaginationLazyGrid(
                    paginationState = { paginationState },
                    lazyState = listState,
                    threshold = 10,
                    additionalItemCount = scrollTo,
                    loadData = {
                        mediaPickerViewModel.loadMoreData()
                    },
                )
                // weight(1f) gives the grid all the height left below the top bar.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(count = MAX_ITEM_GRID),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    state = listState
                ) {
                    when (mediaType) {
                        MediaType.IMAGE -> {
                            if (errorType == null) {
                                item {
                                    ImageAddPhoto(
                                        onAddPhotoClick = {
                                            permissionManager.requestCameraPermission(cameraPermissionLauncher = cameraPermissionLauncher) {
                                                imageUriHandler.createImageUri()
                                                imageUriHandler.imageUri?.let { imageUri ->
                                                    takePictureLauncher.launch(imageUri)
                                                }
                                            }
                                        },
                                    )
                                }
                            }
                            // Items are keyed by URI, and lazy grids require unique keys, so the
                            // fetched list must not repeat a URI.
                            items(
                                items = mediaFiles,
                                key = { mediaFile ->
                                    mediaFile.uri
                                }
                            ) { mediaFile ->
                                val isMediaPreselected = remember {
                                    postMediaNames.any { it == mediaFile.uri.toString() }
                                }
                                PostMediaItem(
                                    mediaFile,
                                    isMediaPreselected,
                                    selectedMedias,
                                    isAllowedToAddMore = isAllowedToAddMore,
                                    onScrollToItem = {},
                                    onToggleSelectMedia = { media ->
                                        mediaPickerViewModel.toggleSelectMedia(media, postMediaNames.count())
                                    }
                                )
                            }
                        }

                        // Video mode has no camera tile, which matches scrollTo being 0.
                        MediaType.VIDEO -> {
                            items(
                                items = mediaFiles,
                                key = { mediaFile ->
                                    mediaFile.uri
                                }
                            ) { mediaFile ->
                                val isMediaPreselected = remember {
                                    postMediaNames.any { it == mediaFile.uri.toString() }
                                }
                                PostMediaItem(
                                    mediaFile,
                                    isMediaPreselected,
                                    selectedMedias,
                                    isAllowedToAddMore = isAllowedToAddMore,
                                    onScrollToItem = {},
                                    onToggleSelectMedia = { media ->
                                        mediaPickerViewModel.toggleSelectMedia(media, postMediaNames.count())
                                    }
                                )
                            }
                        }
                    }
                    // Spans the full row, and its own content type keeps it out of the reuse pool
                    // of media cells.
                    if (isPaginating) {
                        item(
                            span = { GridItemSpan(maxLineSpan) },
                            contentType = "Loading"
                        ) {
                            LoadingItem(loadingSizeDp)
                        }
                    }
                }
            }

            ErrorType.GALLERY -> {
                PostDeniedAccessText(
                    modifier = Modifier
                        .background(Color(0xFFF9F9FA))
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    fullText = stringResource(
                        R.string.format_msg_access_gallery,
                        TEXT_TO_BOLD
                    ),
                    textToBold = TEXT_TO_BOLD
                ) {
                    // After the user returns from settings, the onResume handler retries the load
                    // if gallery access was granted.
                    permissionManager.navigateToPermissionSettings()
                }
            }

            ErrorType.CAMERA -> {
                PostDeniedAccessText(
                    modifier = Modifier
                        .background(Color(0xFFF9F9FA))
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    fullText = stringResource(
                        R.string.format_msg_access_camera,
                        TEXT_TO_BOLD
                    ),
                    textToBold = TEXT_TO_BOLD,
                ) {
                    // Leads to the same settings screen as the gallery message; returning clears
                    // this error only once gallery permissions are held.
                    permissionManager.navigateToPermissionSettings()
                }
            }
        }
    }
}

@Composable
private fun ImageAddPhoto(
    modifier: Modifier = Modifier,
    onAddPhotoClick: () -> Unit
) {
    // A fixed 125dp tile with no content description on its icon; the click starts the camera
    // permission and capture flow passed in by the caller.
    Box(
        modifier = modifier
            .background(Color(0xFFE8E8E8))
            .size(125.dp)
            .clickable { onAddPhotoClick() },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_create_photo),
            null,
            modifier = Modifier.size(72.dp)
        )
    }
}
