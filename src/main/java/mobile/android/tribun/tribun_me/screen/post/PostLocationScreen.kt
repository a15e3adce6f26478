/*
 * Hosts the location picker of the post flow: it reads the post's current location, requests
 * location permission when needed, starts the nearby lookup and lists the results under a search
 * field. State comes from two view models. PostLocationViewModel supplies the result state, the
 * query-filtered list and the pending selection, while the PostViewModel scoped to backStackEntry
 * holds the location already on the post. Taps, search text and sheet actions are passed as small
 * callable objects built from these view models and State holders. A Box stacks the modal sheet
 * over the Scaffold, and the sheet's visibility is one remembered state handed to the result
 * effect, the dismiss action and the sheet content.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.components.TribunMeModalBottomSheet
import mobile.android.tribun.tribun_me.components.TribunMeSearchComponent
import mobile.android.tribun.tribun_me.screen.post.component.PostTopBar
import mobile.android.tribun.tribun_me.screen.post.utils.PostPermissionManager
import mobile.android.tribun.tribun_me.screen.post.viewmodel.PostLocationViewModel

/**
 * Lets the user pick the post's location from places near the current position, filtered by the
 * search text. The pick is written to the post flow's shared [PostViewModel] held by
 * [backStackEntry]. When no position can be read, a sheet offers to turn location on.
 */
@Composable
fun PostLocationScreen(
    modifier: Modifier = Modifier,
    backStackEntry: NavBackStackEntry,
    model: PostLocationViewModel = hiltViewModel(),
    onBackAction: () -> Unit,
) {
    val context = LocalContext.current
    // Passing backStackEntry makes hiltViewModel return the PostViewModel stored in that entry, so
    // this screen shares it with other screens using the same entry instead of creating its own.
    val postViewModel = hiltViewModel<PostViewModel>(backStackEntry)
    // collectAsStateWithLifecycle observes these flows only while the screen's lifecycle is at
    // least started.
    val resultState = model.resultState.collectAsStateWithLifecycle()
    val locations = model.filteredLocationByQuery.collectAsStateWithLifecycle()
    val selectedLocation = model.selectedLocation.collectAsStateWithLifecycle()
    val location = postViewModel.location.collectAsStateWithLifecycle()
    // remember keeps one PostPermissionManager for as long as the screen stays in composition,
    // built with the context read at first composition.
    val permissionManager = remember { PostPermissionManager(context) }
    val isShowBottomSheetPost = remember(calculation = ShowBottomSheetStateFactory)
    // The action is keyed on model and context, so a new one is built only when either changes. It
    // is called both from the permission result and from the first launch effect.
    val gpsCheckAction = remember(model, context) { GpsCheckAction(model, context) }

    // The launcher is registered during composition, which must happen before the LaunchedEffect
    // below can call launch on it.
    val locationPermissionLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionsResult ->
            // Either fine or coarse access is enough to look up nearby places.
            if (permissionsResult.values.any { it }) {
                gpsCheckAction()
            } else {
                // When every requested permission is refused, the result is set to FAIL and
                // gpsCheckAction is not called.
                model.setResult(mobile.android.tribun.tribun_me.screen.post.utils.ResultType.FAIL)
            }
        }

    // The post's current location starts as the selection, then nearby places are looked up.
    LaunchedEffect(Unit) {
        // The key Unit never changes, so this runs once per entry into composition, and
        // location.value is read at that moment.
        model.setSelectedLocation(location.value)
        // When the permissions are already held, the lookup starts at once. Otherwise the system
        // dialog is shown, and the launcher callback above continues the flow.
        if (permissionManager.hasPermissions(context, PostPermissionManager.LOCATION_PERMISSIONS)) {
            gpsCheckAction()
        } else {
            locationPermissionLauncher.launch(PostPermissionManager.LOCATION_PERMISSIONS.toTypedArray())
        }
    }

    // A failed lookup opens the sheet that leads to the location settings.
    LaunchedEffect(resultState.value) {
        // resultState.value is this effect's key, so each time it changes a fresh
        // ShowSheetOnFailure is built and invoked with the new value.
        ShowSheetOnFailure(resultState, isShowBottomSheetPost)(resultState.value)
    }

    Box(modifier = modifier.fillMaxSize()) {
        // The finish button stays disabled while selectedLocation is null. Cancel and finish
        // receive the State holders rather than their values, so the current selection is
        // available when they are tapped.
        Scaffold(
            topBar = {
                PostTopBar(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp, bottom = 8.dp),
                    positiveBtnTitle = stringResource(id = R.string.action_finish),
                    isPostBtnEnabled = selectedLocation.value != null,
                    onCancelClick = ClearLocationOrConfirm(
                        postLocationViewModel = model,
                        postViewModel = postViewModel,
                        onCancelClick = onBackAction,
                        selectedLocation = selectedLocation,
                        location = location,
                    ),
                    onPositiveClick = ConfirmLocation(
                        postViewModel = postViewModel,
                        onCancelClick = onBackAction,
                        selectedLocation = selectedLocation,
                    ),
                )
            },
            containerColor = Color.White,
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(horizontal = 16.dp)
            ) {
                // The search text goes to the view model through SetQueryReference, and the list
                // below shows model.filteredLocationByQuery.
                TribunMeSearchComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    onSearch = SetQueryReference(model),
                )
                // weight(1f) gives the list the height left under the search field, so it scrolls
                // inside the Scaffold body. Its items come from PostLocationLazyContent, built
                // from the result state, the filtered list and the selection.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    content = PostLocationLazyContent(
                        resultState = resultState,
                        locations = locations,
                        postLocationViewModel = model,
                        selectedLocation = selectedLocation,
                    ),
                )
            }
        }

        // The sheet is declared after the Scaffold inside the Box, so it is placed above the
        // screen content. It stays hidden until isShowBottomSheetPost holds true.
        TribunMeModalBottomSheet<Unit>(
            isSheetVisible = isShowBottomSheetPost.value,
            onDismiss = DismissSheetAction(onBackAction, isShowBottomSheetPost),
        ) {
            // BottomSheetContent returns a function that takes a Box scope. It is invoked with
            // this@Box, the outer Box, rather than the sheet's own receiver.
            BottomSheetContent(
                isShowBottomSheetPost = isShowBottomSheetPost,
                onCancelClick = onBackAction,
                context = context,
                postPermissionManager = permissionManager,
            )(this@Box)
        }
    }
}
