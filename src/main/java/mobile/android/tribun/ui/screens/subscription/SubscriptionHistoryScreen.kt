/*
 * Renders the subscription history list with loading, empty and pull-to-refresh states, and three
 * bottom sheets layered over the Scaffold. All screen data comes from
 * viewModel.combinedHistoryState: the history part picks the body branch, and the user part
 * decides whether the first confirmation sheet opens. initData is called once when the screen
 * enters composition and again on every pull-to-refresh. Continuing from a sheet starts
 * SubscriptionActivity at the cancellation advisor destination. Top-level helpers open Play Store
 * subscription pages through a chain of fallbacks, or start an email draft.
 */
package mobile.android.tribun.ui.screens.subscription

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import mobile.android.tribun.R
import mobile.android.tribun.subscription.data.response.SubscriptionHistoryItem
import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse
import mobile.android.tribun.ui.screens.subscription.components.SubscriptionBottomSheet
import mobile.android.tribun.ui.screens.subscription.components.SubscriptionEmptyComponent
import mobile.android.tribun.ui.screens.subscription.components.SubscriptionStatusBottomSheetComponent

@Composable
fun SubscriptionHistoryScreen(
    modifier: Modifier = Modifier,
    navigateBack: () -> Unit,
    navigateToHistoryDetail: (SubscriptionHistoryItem) -> Unit,
    navigateToAddSubscription: () -> Unit,
    viewModel: SubscriptionHistoryViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // rememberSaveable keeps these visibility flags across activity recreation, unlike the plain
    // remember used for the profile snapshot below.
    val isBottomSheetConfirmationVisible = rememberSaveable { mutableStateOf(false) }
    val isBottomSheetConfirmationRevokeVisible = rememberSaveable { mutableStateOf(false) }
    val isBottomSheetConfirmationHoldVisible = rememberSaveable { mutableStateOf(false) }
    // Snapshot of the profile passed to the first sheet; it is written only when the subscription
    // check in the user-state effect passes.
    val userDataForBottomSheet = remember { mutableStateOf<UserProfileResponse?>(null) }

    val combinedState = viewModel.combinedHistoryState.collectAsState()
    val historyState = combinedState.value.historyState
    val userState = combinedState.value.userState

    // Local flag that drives the refresh indicator, separate from historyState.isLoading, so a
    // pull does not swap the list for the full-screen spinner.
    val isRefreshing = remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing.value,
        onRefresh = {
            isRefreshing.value = true

            coroutineScope.launch {
                // isRefreshing is reset only after initData returns inside this coroutine, so the
                // indicator stays up for that whole call.
                viewModel.initData()
                isRefreshing.value = false
            }
        }
    )

    // Keyed on Unit, so this runs once per entry into composition and not on each recomposition.
    LaunchedEffect(Unit) { viewModel.initData() }

    // Keyed on userState, so it runs again each time a different user state is emitted, and only
    // acts once loading has finished and a profile exists.
    LaunchedEffect(userState) {
        if (!userState.isLoading && userState.userMe != null) {
            userState.userMe!!.subscription?.let { subs ->
                val isCurrentSubscriptionValid =
                    (subs.status?.id == 1 || subs.status?.id == 5) && (subs.planInformation?.status?.id == 2)

                if (isCurrentSubscriptionValid) {
                    userDataForBottomSheet.value = userState.userMe
                    isBottomSheetConfirmationVisible.value = true
                }
            } ?: run {
                // The let block ends in a Unit-valued if, so this log runs only when subscription
                // itself is null; a subscription that fails the check logs nothing.
                Log.d("SubscriptionHistoryScreen", "Subscription data not valid to show bottomsheet")
            }
        }
    }


    SubscriptionBottomSheet(
        isSheetVisible = isBottomSheetConfirmationVisible.value,
        data = userDataForBottomSheet.value,
        sheetContent = {
            SubscriptionStatusBottomSheetComponent(
                response = userDataForBottomSheet.value,
                onContinue = {
                    if (context is Activity) {
                        // Runs only when the composition's context is an Activity; otherwise
                        // tapping continue does nothing and the sheet stays open.
                        context.startActivity(
                            Intent(context, SubscriptionActivity::class.java).apply {
                                putExtra(
                                    SubscriptionActivity.STARTING_SUBSCRIPTION_DESTINATION,
                                    Screen.SubscriptionCancellationAdvisorScreen.name
                                )
                            }
                        )

                        // The flag is cleared after the launch, so this sheet is hidden when the
                        // user returns to this screen.
                        isBottomSheetConfirmationVisible.value = false
                    }
                },
            )
        },
        onDismiss = { isBottomSheetConfirmationVisible.value = false },
    )

    // The type argument is written out because data is null here, which leaves nothing to infer it
    // from; this is the hold-payment variant with the same navigation as the first sheet.
    SubscriptionBottomSheet<UserProfileResponse>(
        isSheetVisible = isBottomSheetConfirmationHoldVisible.value,
        data = null,
        sheetContent = {
            SubscriptionStatusBottomSheetComponent(
                response = null,
                bottomSheetForHoldPayment = true,
                onContinue = {
                    if (context is Activity) {
                        context.startActivity(
                            Intent(context, SubscriptionActivity::class.java).apply {
                                putExtra(
                                    SubscriptionActivity.STARTING_SUBSCRIPTION_DESTINATION,
                                    Screen.SubscriptionCancellationAdvisorScreen.name
                                )
                            }
                        )

                        isBottomSheetConfirmationHoldVisible.value = false
                    }
                },
                onDismiss = {
                    isBottomSheetConfirmationHoldVisible.value = false
                }
            )
        },
        onDismiss = { isBottomSheetConfirmationHoldVisible.value = false }
    )

    // Revoke variant: its openEmail callback opens the Play Store subscription page, not an email
    // draft, and then closes the sheet.
    SubscriptionBottomSheet(
        isSheetVisible = isBottomSheetConfirmationRevokeVisible.value,
        data = userDataForBottomSheet.value,
        sheetContent = {
            SubscriptionStatusBottomSheetComponent(
                response = null,
                bottomSheetForRevoke = true,
                onDismiss = {
                    isBottomSheetConfirmationRevokeVisible.value = false
                },
                openEmail = {
                    openPlayStoreSubscriptions(context)
                    isBottomSheetConfirmationRevokeVisible.value = false
                }
            )
        },
        onDismiss = { isBottomSheetConfirmationRevokeVisible.value = false }
    )


    Scaffold(
        topBar = { SubscriptionHistoryTopBar(navigateBack = navigateBack) }
    ) { innerPadding ->
        when {
            historyState.isLoading -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(40.dp))
                }
            }

            historyState.items?.isEmpty() == true -> {
                SubscriptionEmptyComponent { navigateToAddSubscription() }
            }

            else -> {
                // pullRefresh is attached only in this branch, so a refresh cannot be started from
                // the loading or empty views.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullRefreshState),
                ) {
                    LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        modifier = modifier
                            .fillMaxSize()
                            .padding(innerPadding)
                    ) {
                        subscriptionHistoryListItems(
                            historyState,
                            navigateToHistoryDetail,
                            viewModel
                        )
                    }

                    // Declared after the list so the Box draws it on top, centered at the top
                    // edge.
                    PullRefreshIndicator(
                        refreshing = isRefreshing.value,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter)
                    )
                }
            }

        }
    }
}


@Composable
fun SubscriptionHistoryTopBar(modifier: Modifier = Modifier, title: String = "Riwayat Langganan", navigateBack: () -> Unit) {
    // windowInsets is set to zero, so the bar adds no system-bar padding of its own.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                style = TextStyle(
                    color = Color(0xFF25282B),
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    fontWeight = FontWeight.W700,
                )
            )
        },
        modifier = modifier,
        navigationIcon = {
            Box(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .background(Color(0xFFF9F9FA), CircleShape)
                    .border(1.dp, Color(0xFFE8E8E8), CircleShape)
                    .clickable { navigateBack() }
                    .padding(8.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_back_button),
                    contentDescription = "Back button",
                    modifier = Modifier
                        .size(20.dp),
                    tint = Color(0xFF52575C)
                )
            }
        },
        windowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
        colors = TopAppBarDefaults.topAppBarColors().copy(
            containerColor = Color.White
        )
    )
}

/**
 * Tries three Play Store URLs in turn: the subscription page filtered by sku and package, then the
 * general subscriptions page, then the app's store listing. Each intent uses
 * FLAG_ACTIVITY_NEW_TASK because context need not be an Activity. Only an
 * ActivityNotFoundException from the first launch moves on to the second, while any exception from
 * the second moves on to the third. A failure of the third, or any other error from the first
 * launch, is caught by the outer try and shown as a toast.
 */
fun openPlayStoreSubscriptions(context: Context) {
    try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = "https://play.google.com/store/account/subscriptions?sku=mobile.android.tribun.subscription&package=mobile.android.tribun".toUri()
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                val fallbackIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = "https://play.google.com/store/account/subscriptions".toUri()
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(fallbackIntent)
            } catch (ex: Exception) {
                val finalFallbackIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = "https://play.google.com/store/apps/details?id=mobile.android.tribun".toUri()
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(finalFallbackIntent)
            }
        }
    } catch (e: Exception) {
        Toast.makeText(
            context,
            "Tidak dapat membuka halaman langganan di Play Store",
            Toast.LENGTH_SHORT
        ).show()
    }
}

/**
 * ACTION_SENDTO with a mailto URI limits the chooser to email apps, with the subject prefilled and
 * an empty body. Assigning flags replaces any set earlier rather than adding to them. Only
 * ActivityNotFoundException is turned into a toast; any other exception reaches the caller.
 */
fun openEmail(context: Context) {
    val emailRegistered = "support@app.example"
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = "mailto:$emailRegistered".toUri()
        putExtra(Intent.EXTRA_SUBJECT, "Kendala Berlangganan")
        putExtra(Intent.EXTRA_TEXT, "")
        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            context,
            "Belum memiliki aplikasi Email",
            Toast.LENGTH_SHORT
        ).show()
    }
}
